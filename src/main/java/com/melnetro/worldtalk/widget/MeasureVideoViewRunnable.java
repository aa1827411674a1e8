package com.melnetro.worldtalk.widget;

/**
 * 记录内容视图的测量高度，并按当前状态刷新
 */
class MeasureVideoViewRunnable implements Runnable {

    final VideoCallView5 videoView;

    MeasureVideoViewRunnable(VideoCallView5 videoCallView5) {
        this.videoView = videoCallView5;
    }

    @Override
    public void run() {
        // getMeasuredHeight only holds a real value after a measure pass, so this must run after
        // contentView has been measured. Before that it reads 0.
        videoView.baseSize = videoView.headView.getMeasuredHeight();
        // waveLayout is optional. When present, it is told about the new measurement before the
        // state animation starts.
        if (videoView.waveLayout != null) {
            videoView.waveLayout.onContentMeasured();
        }
        // Re-applies the current interactive state rather than changing it.
        videoView.animateTrans(videoView.interactive);
    }
}
