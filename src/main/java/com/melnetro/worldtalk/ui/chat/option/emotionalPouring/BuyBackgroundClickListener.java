/*
 * Routes a click on the buy-panel background to the activity's hide method. That method has no
 * case for this view id, so the click does nothing, and the debouncing base drops rapid repeats.
 */
package com.melnetro.worldtalk.ui.chat.option.emotionalPouring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyBackgroundClickListener extends DebouncingOnClickListener {
    final EmptionPouringOptionActivity_ViewBinding binding;
    final EmptionPouringOptionActivity activity;

    BuyBackgroundClickListener(EmptionPouringOptionActivity_ViewBinding binding,
            EmptionPouringOptionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.hide(view);
    }
}
