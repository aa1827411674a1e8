/*
 * Sends a tap on the select-bank row to the activity's chooseBank. The view binding attaches this
 * debounced listener in its constructor and detaches it in unbind.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.bind.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseBankClickListener extends DebouncingOnClickListener {
    final BindAliPayOrBankActivity_ViewBinding binding;
    final BindAliPayOrBankActivity activity;

    ChooseBankClickListener(BindAliPayOrBankActivity_ViewBinding binding, BindAliPayOrBankActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.chooseBank();
    }

}
