/*
 * Forwards debounced taps on the face image to FaceAuthActivity.goSelectFace, which checks
 * permissions and then opens the camera.
 */
package com.melnetro.worldtalk.ui.mine.auth;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FaceClickListener extends DebouncingOnClickListener {
    final FaceAuthActivity_ViewBinding binding;
    final FaceAuthActivity activity;

    FaceClickListener(FaceAuthActivity_ViewBinding binding, FaceAuthActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.goSelectFace();
    }
}
