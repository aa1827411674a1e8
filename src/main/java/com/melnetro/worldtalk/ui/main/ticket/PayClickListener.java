/*
 * Sends taps on the pay button to the activity's onPay, through ButterKnife's debouncing listener,
 * which drops repeat taps that come too close together.
 */
package com.melnetro.worldtalk.ui.main.ticket;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayClickListener extends DebouncingOnClickListener {

    final TicketActivity_ViewBinding binding;
    final TicketActivity activity;

    PayClickListener(TicketActivity_ViewBinding binding, TicketActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onPay();
    }
}
