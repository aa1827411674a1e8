package com.melnetro.worldtalk.web;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

/**
 * The H5 game screen for games made for landscape: the same page as GameWebViewActivity, turned
 * sideways.
 */
public class LandscapeGameActivity extends GameWebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        super.onCreate(savedInstanceState);
    }
}
