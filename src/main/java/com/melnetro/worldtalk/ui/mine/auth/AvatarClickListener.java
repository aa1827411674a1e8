/*
 * Forwards debounced taps on the avatar image to FaceAuthActivity.goAvatarImage. The
 * DebouncingOnClickListener base class collapses rapid repeat taps into one call.
 */
package com.melnetro.worldtalk.ui.mine.auth;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AvatarClickListener extends DebouncingOnClickListener {
    final FaceAuthActivity_ViewBinding binding;
    final FaceAuthActivity activity;
    AvatarClickListener(FaceAuthActivity_ViewBinding binding, FaceAuthActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.goAvatarImage();
    }
}
