/*
 * Debounced click handler created by the view binding. It hands the tapped view to loginSelect on
 * OneKeyThirdLoginActivity.
 */
package com.melnetro.worldtalk.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

//                  ------------   单击处理   ------------

class OneKeyLoginSelectClick extends DebouncingOnClickListener {
    final OneKeyThirdLoginActivity_ViewBinding binding;
    final OneKeyThirdLoginActivity activity;

    OneKeyLoginSelectClick(OneKeyThirdLoginActivity_ViewBinding binding, OneKeyThirdLoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Utils.castParam casts the view to TextView. The method names and indexes only label the
        // exception thrown when the view is some other type.
        activity.loginSelect(Utils.castParam(view, "doClick", 0, "loginSelect", 0, TextView.class));
    }
}
