/*
 * Debounced ButterKnife click listener that hands the tapped view to getCode on
 * OneKeyThirdLoginActivity, so getCode receives whichever bound view was clicked.
 */
package com.melnetro.worldtalk.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ThirdLoginGetCodeClick extends DebouncingOnClickListener {
    final OneKeyThirdLoginActivity_ViewBinding binding;
    final OneKeyThirdLoginActivity activity;

    ThirdLoginGetCodeClick(OneKeyThirdLoginActivity_ViewBinding binding, OneKeyThirdLoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.getCode(p);
    }
}
