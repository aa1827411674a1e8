/*
 * Click listener for the send-code button that forwards to ReplacePhoneActivity.onClick, which
 * runs checkAndSendCode; the debouncing base class holds back rapid repeat clicks.
 */
package com.melnetro.worldtalk.ui.set.phone;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendCodeClickListener extends DebouncingOnClickListener {
    final ReplacePhoneActivity_ViewBinding binding;
    final ReplacePhoneActivity activity;

    SendCodeClickListener(ReplacePhoneActivity_ViewBinding rpv, ReplacePhoneActivity rp){
        this.binding =rpv;
        this.activity =rp;
    }

    @Override
    public void doClick(View p0) {
        activity.onClick(p0);
    }

}
