package com.melnetro.worldtalk.data;

/**
 * The "Recommended_words1" config, parsed with Gson and only stored; no caller reads a field of
 * it yet.
 */
public class RecommendedRords {
}
