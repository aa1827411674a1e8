package com.melnetro.worldtalk.ui.chat.video.recommend.util;

/**
 * State shared by the anchor recommendation pop-up.
 * suppressed is true while a finger is down on any screen (BaseActivity), inVideoCall while a
 * call-time dialog such as BuyTranslationDialog is visible; launchCount counts the times the
 * function switches were applied since the process started (FuncSwitchManager).
 */
public class AnchorRecommendUtil {

    public static volatile boolean suppressed = false;

    public static volatile boolean inVideoCall = false;

    public static int launchCount = 0;
}
