package com.melnetro.worldtalk.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler. It forwards the clicked view so onViewClick can tell the sources apart.
 */
class CompleteViewClickListener2 extends DebouncingOnClickListener {
    final CompleteActivity_ViewBinding binding;
    final CompleteActivity activity;

    CompleteViewClickListener2(CompleteActivity_ViewBinding bind, CompleteActivity completeActivity) {
        binding = bind;
        activity = completeActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
