package com.melnetro.worldtalk.ui.chat.video.recommend.config;

/**
 * Recommendation settings taken from the remote project config. configVersion is raised by
 * ApolloModel each time a config has been parsed completely.
 */
public class RecommendConfig {

    public static int configVersion = 0;
}
