/*
 * Passes a debounced click to the email login screen's loginSelect, which needs the clicked view
 * as a TextView.
 */
package com.melnetro.worldtalk.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

class EmalSelectFinderAction extends DebouncingOnClickListener {
    final EmalLoginUmengActivity activity;
    final EmalLoginUmengActivity_ViewBinding binding;

    EmalSelectFinderAction(EmalLoginUmengActivity_ViewBinding emalLoginUmengActivity_ViewBinding, EmalLoginUmengActivity emalLoginUmengActivity) {
        this.binding = emalLoginUmengActivity_ViewBinding;
        this.activity = emalLoginUmengActivity;
    }

    @Override
    public void doClick(View view) {
        // castParam checks the view's type and throws IllegalStateException if it is not a
        // TextView; the name and index arguments only appear in that error message.
        this.activity.loginSelect(Utils.castParam(view, "doClick", 0, "loginSelect", 0, TextView.class));
    }
}
