/*
 * Delivers a debounced click to EmalLoginUmengActivity.loginSelect after casting the view to
 * TextView.
 */
package com.melnetro.worldtalk.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

class EmalSelectFinderClickAction extends DebouncingOnClickListener {
    final EmalLoginUmengActivity activity;
    final EmalLoginUmengActivity_ViewBinding binding;

    EmalSelectFinderClickAction(EmalLoginUmengActivity_ViewBinding emalLoginUmengActivity_ViewBinding, EmalLoginUmengActivity emalLoginUmengActivity) {
        this.binding = emalLoginUmengActivity_ViewBinding;
        this.activity = emalLoginUmengActivity;
    }

    @Override
    public void doClick(View view) {
        // If the bound view is not a TextView, castParam throws instead of calling loginSelect,
        // and its message names doClick and loginSelect with parameter index 0.
        this.activity.loginSelect(Utils.castParam(view, "doClick", 0, "loginSelect", 0, TextView.class));
    }
}
