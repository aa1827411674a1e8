package com.melnetro.worldtalk.widget;

import e.s.a.L;
import e.s.a.a_2;

class ToggleOnCancelListener implements a_2.AnimatorListener {

    final VideoCallView5 videoView;
    final L animator;

    ToggleOnCancelListener(VideoCallView5 videoCallView5, L animator) {
        this.videoView = videoCallView5;
        this.animator = animator;
    }

    @Override
    public void b(a_2 animation) {
        // Cancels the held animator first, then inverts interactive and animates toward the new
        // value. Each call flips the state, so two calls return to where it started.
        animator.cancel();
        videoView.interactive = !videoView.interactive;
        videoView.animateTrans(videoView.interactive);

    }

    /**
     * The remaining callbacks do nothing.
     */
    @Override
    public void a(a_2 animation) {

    }

    @Override
    public void c(a_2 animation) {

    }

    @Override
    public void d(a_2 animation) {

    }
}
