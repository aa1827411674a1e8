/*
 * Debounced ButterKnife listener that casts the clicked view to TextView with Utils.castParam and
 * passes it to loginSelect on OneKeyThirdLoginActivity. If the view is not a TextView, the cast
 * throws an exception naming doClick and loginSelect.
 */
package com.melnetro.worldtalk.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

class ThirdLoginSelectClick extends DebouncingOnClickListener {
    final OneKeyThirdLoginActivity_ViewBinding binding;
    final OneKeyThirdLoginActivity activity;

    ThirdLoginSelectClick(OneKeyThirdLoginActivity_ViewBinding binding, OneKeyThirdLoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.loginSelect(Utils.castParam(p, "doClick", 0, "loginSelect", 0, TextView.class));
    }
}
