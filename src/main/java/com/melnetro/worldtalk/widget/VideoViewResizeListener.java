package com.melnetro.worldtalk.widget;

import e.s.a.L;

class VideoViewResizeListener implements L.AnimatorUpdateListener {

    final VideoCallView5 videoView;

    VideoViewResizeListener(VideoCallView5 contentView) {
        this.videoView = contentView;
    }

    @Override
    public void a(L animation) {
        // Width and height take the same value, so contentView stays square on every update.
        videoView.contentView.getLayoutParams().width = (int) animation.s();
        videoView.contentView.getLayoutParams().height = (int) animation.s();
        // Changing the LayoutParams in place has no visible effect until requestLayout is called.
        videoView.contentView.requestLayout();
    }
}
