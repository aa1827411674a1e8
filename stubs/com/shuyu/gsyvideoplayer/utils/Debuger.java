// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served): utils.Debuger.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {

    private static final String LOG_TAG = "GSYVideoPlayer";

    public static void printfLog(String log) {
        Log.d(LOG_TAG, log);
    }
}
