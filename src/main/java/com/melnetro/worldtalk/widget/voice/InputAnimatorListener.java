package com.melnetro.worldtalk.widget.voice;

import e.s.a.a_2;
import e.s.a.c_2;

/**
 * 录音输入动画结果监听器
 */
class InputAnimatorListener extends c_2 {

    final VoiceInputView voiceInputView;

    InputAnimatorListener(VoiceInputView voiceInputView) {
        this.voiceInputView = voiceInputView;
    }

    /**
     * Both callbacks end through endRecording, whose recording flag lets only the first of them
     * reach the listener.
     */
    @Override
    public void b(a_2 animation) {
        super.b(animation);
        voiceInputView.endRecording(VoiceInputView.STATE_CANCEL);
    }

    @Override
    public void c(a_2 animation) {
        super.c(animation);
        voiceInputView.endRecording(VoiceInputView.STATE_SEND);
    }
}
