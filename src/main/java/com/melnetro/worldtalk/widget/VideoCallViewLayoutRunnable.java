/*
 * Sets the wave amplitude from the head image's measured height, refreshes the optional wave
 * layout and starts the pulse; it relies on ivHead being measured first.
 */
package com.melnetro.worldtalk.widget;

class VideoCallViewLayoutRunnable implements Runnable {

    final VideoCallView view;

    VideoCallViewLayoutRunnable(VideoCallView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.waveAmplitude = view.ivHead.getMeasuredHeight();

        if (view.waveLayout != null) {
            view.waveLayout.update();
        }
        view.startWaveAnimation(view.showControlsAuto);
    }
}
