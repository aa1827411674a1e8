/*
 * Debounced click listener that forwards the clicked view to LuckyActivity.onClick. Clicks
 * repeated before Butter Knife's debounce resets are dropped.
 */
package com.melnetro.worldtalk.ui.market.lucky;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LuckyBackClickListener extends DebouncingOnClickListener {
    
    final LuckyActivity_ViewBinding binding;
    final LuckyActivity activity;

    LuckyBackClickListener(LuckyActivity_ViewBinding luckyActivityViewBinding, LuckyActivity luckyActivity) {
        this.binding = luckyActivityViewBinding;
        this.activity = luckyActivity;
    }
    
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
