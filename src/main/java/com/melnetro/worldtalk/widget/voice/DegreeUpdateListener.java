/*
 * Forwards each animated value of the recording animator, a float from 0 to 1, to the record
 * view's arc progress through its package-private field.
 */
package com.melnetro.worldtalk.widget.voice;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * 弧形进度条的更新监听
 */
class DegreeUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final VoiceInputView view;

    DegreeUpdateListener(VoiceInputView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Float c = (Float) animation.getAnimatedValue();
        view.recordView.setDegrees(c);
    }
}
