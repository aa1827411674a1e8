package com.melnetro.worldtalk.widget;

import com.nineoldandroids.animation.ValueAnimator;

class VideoViewResizeListener implements ValueAnimator.AnimatorUpdateListener {

    final VideoCallView5 videoView;

    VideoViewResizeListener(VideoCallView5 contentView) {
        this.videoView = contentView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Width and height take the same value, so contentView stays square on every update.
        videoView.headView.getLayoutParams().width = (int) animation.getAnimatedValue();
        videoView.headView.getLayoutParams().height = (int) animation.getAnimatedValue();
        // Changing the LayoutParams in place has no visible effect until requestLayout is called.
        videoView.headView.requestLayout();
    }
}
