/*
 * Forwards debounced taps on the commit button to FaceAuthActivity.nextStep, which either submits
 * or uploads depending on the mode.
 */
package com.melnetro.worldtalk.ui.mine.auth;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextStepClickListener extends DebouncingOnClickListener {
    final FaceAuthActivity_ViewBinding binding;
    final FaceAuthActivity activity;

    NextStepClickListener(FaceAuthActivity_ViewBinding binding, FaceAuthActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.nextStep();
    }
}
