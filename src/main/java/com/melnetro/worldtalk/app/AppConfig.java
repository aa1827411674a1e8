package com.melnetro.worldtalk.app;

/**
 * Credentials of outside services the app signs its requests for. The real keys are not part of
 * the sources; these placeholders are sent as they are.
 */
public class AppConfig {

    /** Baidu translation app id (sent as "appid" and used in the request signature). */
    public static final String BAIDU_APP_ID = "YOUR_BAIDU_APP_ID";

    /** Baidu translation secret key (only used in the request signature). */
    public static final String BAIDU_SECRET_KEY = "YOUR_BAIDU_SECRET_KEY";
}
