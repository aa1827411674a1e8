/*
 * Debounced click listener for the fans tab. It forwards to activity.onClick, which switches to
 * the fans tab and reloads it.
 */
package com.melnetro.worldtalk.ui.fans;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FansTabClickListener extends DebouncingOnClickListener {
    final FansListActivity_ViewBinding binding;
    final FansListActivity activity;

    FansTabClickListener(FansListActivity_ViewBinding binding, FansListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
