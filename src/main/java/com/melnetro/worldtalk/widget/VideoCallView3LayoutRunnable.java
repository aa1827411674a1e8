/*
 * Takes the head image's measured height as the wave amplitude, refreshes the wave layout if
 * present, then starts the pulse; before measurement the height would be 0.
 */
package com.melnetro.worldtalk.widget;

class VideoCallView3LayoutRunnable implements Runnable {

    final VideoCallView3 view;

    VideoCallView3LayoutRunnable(VideoCallView3 view) {
        this.view = view;
    }

    @Override
    public void run() {
        //获取头像控件的高度
        view.waveAmplitude = view.ivHead.getMeasuredHeight();
        if (view.waveLayout != null) {
            view.waveLayout.update();
        }
        view.startWaveAnimation(view.showControlsAuto);
    }
}
