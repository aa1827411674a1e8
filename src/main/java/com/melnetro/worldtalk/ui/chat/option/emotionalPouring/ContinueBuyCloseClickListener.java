/*
 * Routes a click on the continue-buy close icon to the activity's hide method, which finishes the
 * screen without setting a result. The debouncing base drops rapid repeat taps.
 */
package com.melnetro.worldtalk.ui.chat.option.emotionalPouring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContinueBuyCloseClickListener extends DebouncingOnClickListener {
    final EmptionPouringOptionActivity_ViewBinding binding;
    final EmptionPouringOptionActivity activity;

    ContinueBuyCloseClickListener(EmptionPouringOptionActivity_ViewBinding binding,
            EmptionPouringOptionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.hide(view);
    }
}
