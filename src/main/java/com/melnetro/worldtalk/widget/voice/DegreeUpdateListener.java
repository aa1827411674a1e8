package com.melnetro.worldtalk.widget.voice;

import e.s.a.L;

/**
 * 弧形进度条的更新监听
 */
class DegreeUpdateListener implements L.AnimatorUpdateListener {

    final VoiceInputView view;

    DegreeUpdateListener(VoiceInputView view) {
        this.view = view;
    }

    @Override
    public void a(L animation) {
        // The cast assumes the animator was built from float values, as startRecording does.
        Float c = (Float) animation.s();
        view.recordView.setDegrees(c);
    }
}
