package com.melnetro.worldtalk.widget;

import e.s.a.a_2;

class AudioCallAnimatorListener implements a_2.AnimatorListener {

    final AudioCallView callView;

    AudioCallAnimatorListener(AudioCallView callView) {
        this.callView = callView;
    }

    @Override
    public void a(a_2 animation) {

    }

    @Override
    public void b(a_2 animation) {
        // Each call cancels the head animator, flips enabled and restarts the head animation with
        // the new value, so successive calls alternate.
        callView.headAnimator.cancel();
        callView.enabled = !callView.enabled;
        callView.startHeadAnimation(callView.enabled);
    }

    @Override
    public void c(a_2 animation) {

    }

    @Override
    public void d(a_2 animation) {

    }
}
