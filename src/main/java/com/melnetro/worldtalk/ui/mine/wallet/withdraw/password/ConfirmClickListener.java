/*
 * Forwards each click on the confirm view to SetWithdrawPasswordActivity.confirm. The ButterKnife
 * debouncing base class calls doClick and drops repeat clicks that arrive before it re-enables.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.password;

import android.view.View;

class ConfirmClickListener extends butterknife.internal.DebouncingOnClickListener {

    final SetWithdrawPasswordActivity_ViewBinding binding;
    final SetWithdrawPasswordActivity activity;

    ConfirmClickListener(SetWithdrawPasswordActivity_ViewBinding binding, SetWithdrawPasswordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.confirm();
    }
}
