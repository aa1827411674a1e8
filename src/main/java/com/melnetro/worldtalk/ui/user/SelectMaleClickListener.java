/*
 * Debounced click handler that passes the clicked view to CompleteActivity.onViewClick, the
 * handler shared with the female, language and sex listeners.
 */
package com.melnetro.worldtalk.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectMaleClickListener extends DebouncingOnClickListener {
    final CompleteActivity_ViewBinding binding;
    final CompleteActivity activity;

    SelectMaleClickListener(CompleteActivity_ViewBinding bind, CompleteActivity completeActivity) {
        binding = bind;
        activity = completeActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
