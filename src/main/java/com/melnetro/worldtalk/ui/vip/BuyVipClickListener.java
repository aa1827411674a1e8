/*
 * Forwards a debounced click on the buy view to MyVipActivity.buyVIP, which starts payment for the
 * selected level; MyVipActivity_ViewBinding creates and attaches it.
 */
package com.melnetro.worldtalk.ui.vip;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyVipClickListener extends DebouncingOnClickListener {

    final MyVipActivity_ViewBinding binding;
    final MyVipActivity activity;

    BuyVipClickListener(MyVipActivity_ViewBinding binding, MyVipActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.buyVIP();
    }
}
