/*
 * Passes the view from each debounced click to AskForBecomeChatterActivity's onClick. The listener
 * adds no logic of its own.
 */
package com.melnetro.worldtalk.ui.chatter.askfor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectFrontPhotoClickListener extends DebouncingOnClickListener {
    final AskForBecomeChatterActivity_ViewBinding binding;
    final AskForBecomeChatterActivity activity;

    SelectFrontPhotoClickListener(AskForBecomeChatterActivity_ViewBinding binding, AskForBecomeChatterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onClick(p0);
    }
}
