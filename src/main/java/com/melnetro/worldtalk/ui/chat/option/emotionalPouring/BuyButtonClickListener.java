/*
 * Routes a click on the buy button to the activity's hide method, which returns the chosen index
 * as the result and finishes. The debouncing base drops rapid repeat taps.
 */
package com.melnetro.worldtalk.ui.chat.option.emotionalPouring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyButtonClickListener extends DebouncingOnClickListener {
    final EmptionPouringOptionActivity_ViewBinding binding;
    final EmptionPouringOptionActivity activity;

    BuyButtonClickListener(EmptionPouringOptionActivity_ViewBinding binding,
            EmptionPouringOptionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.hide(view);
    }
}
