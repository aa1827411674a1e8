/*
 * Measures the avatar, starts the wave animation and starts the first pulse in the current
 * direction, which is growing at first.
 */
package com.melnetro.worldtalk.ui.chat.video.recommend;

class WaveStartRunnable implements Runnable {
    final AnchorRecommendActivity activity;

    WaveStartRunnable(AnchorRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // For example, a measured height of 200 gives pulses between 120 and 240 pixels.
        activity.avatarSize = activity.ivVideoCallHead.getMeasuredHeight();
        activity.waveLayout.start();
        activity.startPulse(activity.expanding);
    }
}
