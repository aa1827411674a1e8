/*
 * Forwards a click on the go-auth button to CertificationActivity.onCheck, which starts face
 * authentication for a result. The debouncing base drops rapid repeat clicks.
 */
package com.melnetro.worldtalk.ui.certification;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoAuthClickListener extends DebouncingOnClickListener {
    final CertificationActivity_ViewBinding binding;
    final CertificationActivity activity;

    GoAuthClickListener(CertificationActivity_ViewBinding binding, CertificationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onCheck(view);
    }
}
