package com.melnetro.worldtalk.widget;

import e.s.a.L;

class VideoCallView3AnimatorUpdateListener implements L.AnimatorUpdateListener {

    final VideoCallView3 view;

    VideoCallView3AnimatorUpdateListener(VideoCallView3 view) {
        this.view = view;
    }

    @Override
    public void a(L animation) {
        // The value is cast to Integer and applied to both width and height, keeping the head
        // square.
        view.ivHead.getLayoutParams().width = (Integer) animation.s();
        view.ivHead.getLayoutParams().height = (Integer) animation.s();
        view.ivHead.requestLayout();
    }
}
