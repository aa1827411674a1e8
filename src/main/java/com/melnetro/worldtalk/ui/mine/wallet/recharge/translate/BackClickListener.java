/*
 * Debounced click listener that forwards each accepted click to MineTranslateActivity.back; the
 * debouncing base class drops rapid repeat clicks.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.translate;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final MineTranslateActivity activity;
    final MineTranslateActivity_ViewBinding binding;

    /**
     * Stores the view binding and the activity; doClick acts only through the activity.
     */
    BackClickListener(MineTranslateActivity_ViewBinding mineTranslateActivityViewBinding, MineTranslateActivity activity) {
        this.binding = mineTranslateActivityViewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
