/*
 * Debounced click listener for the toolbar back button. It forwards to activity.onClick, which
 * finishes the screen.
 */
package com.melnetro.worldtalk.ui.fans;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToolbarBackClickListener extends DebouncingOnClickListener {
    final FansListActivity_ViewBinding binding;
    final FansListActivity activity;

    ToolbarBackClickListener(FansListActivity_ViewBinding binding, FansListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
