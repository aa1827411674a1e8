/*
 * Sends a debounced click to EmalLoginUmengActivity.getCode with the clicked view. It has the same
 * behaviour as the other getCode action for this screen, so either can be bound to a code-request
 * control.
 */
package com.melnetro.worldtalk.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmalCodeClickAction extends DebouncingOnClickListener {
    final EmalLoginUmengActivity activity;
    final EmalLoginUmengActivity_ViewBinding binding;

    EmalCodeClickAction(EmalLoginUmengActivity_ViewBinding emalLoginUmengActivity_ViewBinding, EmalLoginUmengActivity emalLoginUmengActivity) {
        this.binding = emalLoginUmengActivity_ViewBinding;
        this.activity = emalLoginUmengActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.getCode(view);
    }
}
