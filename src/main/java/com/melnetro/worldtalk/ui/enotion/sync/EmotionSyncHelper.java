/*
 * Starts an emotion list load through one shared EmotionListTask, but only while
 * EmotionListTask.enabled is true. EmotionListCallback sets the flag back to true when the request
 * ends.
 */
package com.melnetro.worldtalk.ui.enotion.sync;

import com.melnetro.worldtalk.ui.enotion.EmotionListTask;

public class EmotionSyncHelper {

    private static EmotionListTask loader = new EmotionListTask();

    public static void syncEmotions() {
        if (EmotionListTask.enabled) {
            loader.loadEmotions(new EmotionListCallback());
        }
    }
}
