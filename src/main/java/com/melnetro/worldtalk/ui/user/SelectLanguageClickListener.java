/*
 * Debounced click handler that passes the clicked view to CompleteActivity.onViewClick, the same
 * handler used by the male, female and sex listeners.
 */
package com.melnetro.worldtalk.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectLanguageClickListener extends DebouncingOnClickListener {
    final CompleteActivity_ViewBinding binding;
    final CompleteActivity activity;

    SelectLanguageClickListener(CompleteActivity_ViewBinding bind, CompleteActivity completeActivity) {
        binding = bind;
        activity = completeActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
