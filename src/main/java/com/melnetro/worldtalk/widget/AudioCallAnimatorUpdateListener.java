package com.melnetro.worldtalk.widget;

import e.s.a.L;

class AudioCallAnimatorUpdateListener implements L.AnimatorUpdateListener {

    final AudioCallView callView;

    AudioCallAnimatorUpdateListener(AudioCallView callView) {
        this.callView = callView;
    }

    @Override
    public void a(L animation) {
        // Width and height take the same value, so the head view stays square.
        callView.headView.getLayoutParams().width = (int) animation.s();
        callView.headView.getLayoutParams().height = (int) animation.s();
        // Editing the LayoutParams fields in place does not lay the view out again, so a new
        // layout pass is requested here.
        callView.headView.requestLayout();
    }
}
