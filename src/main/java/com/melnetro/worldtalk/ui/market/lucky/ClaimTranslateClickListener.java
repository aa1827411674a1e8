/*
 * Hands the clicked view itself to LuckyActivity.onClick, so one onClick method receives clicks
 * from this and the sibling listeners. Rapid repeats are filtered by the debouncing base class
 * first.
 */
package com.melnetro.worldtalk.ui.market.lucky;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same debounced forwarding as ClaimDiamondClickListener. It is bound to a different button.
 */
class ClaimTranslateClickListener extends DebouncingOnClickListener {
    
    final LuckyActivity_ViewBinding binding;
    final LuckyActivity activity;

    ClaimTranslateClickListener(LuckyActivity_ViewBinding luckyActivityViewBinding, LuckyActivity luckyActivity) {
        this.binding = luckyActivityViewBinding;
        this.activity = luckyActivity;
    }
    
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
