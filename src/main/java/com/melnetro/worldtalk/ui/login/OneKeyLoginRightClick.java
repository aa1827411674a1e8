/*
 * Debounced click handler created by the view binding. Each tap that passes the debounce calls
 * onLoginRight on OneKeyThirdLoginActivity.
 */
package com.melnetro.worldtalk.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OneKeyLoginRightClick extends DebouncingOnClickListener {
    final OneKeyThirdLoginActivity_ViewBinding binding;
    final OneKeyThirdLoginActivity activity;

    OneKeyLoginRightClick(OneKeyThirdLoginActivity_ViewBinding binding, OneKeyThirdLoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onLoginRight();
    }
}
