/*
 * Forwards a debounced click on the toolbar back view to MyVipActivity.onBack, which finishes the
 * activity; MyVipActivity_ViewBinding creates and attaches it.
 */
package com.melnetro.worldtalk.ui.vip;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {

    final MyVipActivity_ViewBinding binding;
    final MyVipActivity activity;

    BackClickListener(MyVipActivity_ViewBinding binding, MyVipActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBack();
    }
}
