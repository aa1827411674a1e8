/*
 * Listener the view binding attaches to the diamond-type layout; after debouncing, it passes the
 * clicked view to the activity's shared onClick.
 */
package com.melnetro.worldtalk.ui.mine.wallet.consume;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

  class DiamondTypeClickListener extends DebouncingOnClickListener {
    final ConsumeDetailActivity_ViewBinding binding;
    final ConsumeDetailActivity activity;

    DiamondTypeClickListener(ConsumeDetailActivity_ViewBinding binding, ConsumeDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
