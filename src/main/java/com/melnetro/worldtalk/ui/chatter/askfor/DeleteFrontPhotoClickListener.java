package com.melnetro.worldtalk.ui.chatter.askfor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as SubmitApplicationClickListener. The view id, not this class, decides what the click
 * does.
 */
class DeleteFrontPhotoClickListener extends DebouncingOnClickListener {
    final AskForBecomeChatterActivity_ViewBinding binding;
    final AskForBecomeChatterActivity activity;

    DeleteFrontPhotoClickListener(AskForBecomeChatterActivity_ViewBinding binding, AskForBecomeChatterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onClick(p0);
    }
}
