/*
 * Debounced click listener for the follow tab. It forwards to activity.onClick, which switches to
 * the follow tab and reloads it.
 */
package com.melnetro.worldtalk.ui.fans;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FollowTabClickListener extends DebouncingOnClickListener {
    final FansListActivity_ViewBinding binding;
    final FansListActivity activity;

    FollowTabClickListener(FansListActivity_ViewBinding binding, FansListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
