/*
 * Forwards each click on the option icon to showAndCleanFeature, which toggles visibility or
 * clears the field. The debouncing base class drops repeat clicks that arrive before it
 * re-enables.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.password;

import android.view.View;

class ToggleVisibilityClickListener extends butterknife.internal.DebouncingOnClickListener {

    final SetWithdrawPasswordActivity_ViewBinding binding;
    final SetWithdrawPasswordActivity activity;

    ToggleVisibilityClickListener(SetWithdrawPasswordActivity_ViewBinding binding, SetWithdrawPasswordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.showAndCleanFeature();
    }
}
