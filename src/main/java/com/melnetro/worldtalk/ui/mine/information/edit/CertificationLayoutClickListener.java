/*
 * Forwards a click on the certification row of EditPersonalInformationActivity to its
 * onCertificationLayout(). The ButterKnife DebouncingOnClickListener base calls doClick and drops
 * rapid repeat clicks.
 */
package com.melnetro.worldtalk.ui.mine.information.edit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CertificationLayoutClickListener extends DebouncingOnClickListener {
    final EditPersonalInformationActivity_ViewBinding binding;
    final EditPersonalInformationActivity activity;

    CertificationLayoutClickListener(EditPersonalInformationActivity_ViewBinding binding, EditPersonalInformationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onCertificationLayout();
    }
}
