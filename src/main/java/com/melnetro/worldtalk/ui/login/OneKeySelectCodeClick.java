/*
 * Debounced click handler created by the view binding. Each tap that passes the debounce calls
 * selectCode on OneKeyThirdLoginActivity.
 */
package com.melnetro.worldtalk.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OneKeySelectCodeClick extends DebouncingOnClickListener {
    final OneKeyThirdLoginActivity_ViewBinding binding;
    final OneKeyThirdLoginActivity activity;

    OneKeySelectCodeClick(OneKeyThirdLoginActivity_ViewBinding binding, OneKeyThirdLoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.selectCode();
    }
}
