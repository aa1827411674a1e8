/*
 * Debounced click listener that forwards the clicked view to LuckyActivity.onClick. Quick repeat
 * taps are filtered by the base class.
 */
package com.melnetro.worldtalk.ui.market.lucky;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LuckyRuleClickListener extends DebouncingOnClickListener {
    
    final LuckyActivity_ViewBinding binding;
    final LuckyActivity activity;

    LuckyRuleClickListener(LuckyActivity_ViewBinding luckyActivityViewBinding, LuckyActivity luckyActivity) {
        this.binding = luckyActivityViewBinding;
        this.activity = luckyActivity;
    }
    
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
