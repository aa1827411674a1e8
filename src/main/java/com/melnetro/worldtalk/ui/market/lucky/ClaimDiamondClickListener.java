/*
 * Forwards the clicked view to LuckyActivity.onClick through Butter Knife's debounce, so repeated
 * taps in quick succession reach the activity once.
 */
package com.melnetro.worldtalk.ui.market.lucky;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClaimDiamondClickListener extends DebouncingOnClickListener {
    
    final LuckyActivity_ViewBinding binding;
    final LuckyActivity activity;

    ClaimDiamondClickListener(LuckyActivity_ViewBinding luckyActivityViewBinding, LuckyActivity luckyActivity) {
        this.binding = luckyActivityViewBinding;
        this.activity = luckyActivity;
    }
    
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
