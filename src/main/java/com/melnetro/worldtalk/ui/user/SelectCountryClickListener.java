package com.melnetro.worldtalk.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler. The tapped view goes unchanged to the shared onViewClick.
 */
class SelectCountryClickListener extends DebouncingOnClickListener {
    final CompleteActivity_ViewBinding binding;
    final CompleteActivity activity;

    SelectCountryClickListener(CompleteActivity_ViewBinding bind, CompleteActivity completeActivity) {
        binding = bind;
        activity = completeActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
