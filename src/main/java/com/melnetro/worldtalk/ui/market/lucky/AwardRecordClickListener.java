/*
 * Debounced click listener that passes the clicked view straight to LuckyActivity.onClick. Butter
 * Knife's base class drops repeat clicks before doClick runs.
 */
package com.melnetro.worldtalk.ui.market.lucky;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AwardRecordClickListener extends DebouncingOnClickListener {
    
    final LuckyActivity_ViewBinding binding;
    final LuckyActivity activity;

    AwardRecordClickListener(LuckyActivity_ViewBinding luckyActivityViewBinding, LuckyActivity luckyActivity) {
        this.binding = luckyActivityViewBinding;
        this.activity = luckyActivity;
    }
    
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
