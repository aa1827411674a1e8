/*
 * Ends recording as sent when the recording animator finishes, whether it ran its full duration or
 * was cancelled by a release.
 */
package com.melnetro.worldtalk.widget.voice;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * 录音输入动画结果监听器
 */
class InputAnimatorListener extends AnimatorListenerAdapter {

    final VoiceInputView voiceInputView;

    InputAnimatorListener(VoiceInputView voiceInputView) {
        this.voiceInputView = voiceInputView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        voiceInputView.endRecording(VoiceInputView.STATE_SEND);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Cancel also reports send; an end callback that follows is harmless, because endRecording
        // notifies only while recording is still true.
        super.onAnimationCancel(animation);
        voiceInputView.endRecording(VoiceInputView.STATE_SEND);
    }
}
