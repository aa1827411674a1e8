/*
 * Meets the ad manager's listener interface with empty callbacks, so ad shown, click and error
 * events are accepted and ignored; the stored activity is never read.
 */
package com.melnetro.worldtalk.ui.mine;

import android.view.View;

import com.calsarix.openset.KsAdManager;

class EmptyAdListener implements KsAdManager.OnADInfoListener {

    final PersonalInfoActivity activity;

    EmptyAdListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShown(View adContainer) {

    }

    @Override
    public void error(int errorCode) {

    }

    @Override
    public void onAdClick(View adContainer) {

    }
}
