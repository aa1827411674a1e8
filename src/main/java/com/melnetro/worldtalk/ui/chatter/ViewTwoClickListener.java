/*
 * Debounced click listener that BecomeChatterActivity_ViewBinding attaches to the second tab. Each
 * click that passes the debounce goes to the activity's onClick.
 */
package com.melnetro.worldtalk.ui.chatter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewTwoClickListener extends DebouncingOnClickListener {
    final BecomeChatterActivity_ViewBinding binding;
    final BecomeChatterActivity activity;

    ViewTwoClickListener(BecomeChatterActivity_ViewBinding binding, BecomeChatterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onClick(p0);
    }
}
