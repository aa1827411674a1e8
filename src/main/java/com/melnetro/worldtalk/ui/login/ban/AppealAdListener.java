/*
 * Receives reward-video callbacks for the appeal screen: start and error both dismiss the loading
 * shown by seeVideo, and an error also shows a toast. A reward sets the activity's adState to 1
 * whatever amount is passed, and close does nothing.
 */
package com.melnetro.worldtalk.ui.login.ban;

import com.luck.picture.lib.R;
import com.calsarix.openset.KsAdManager;

import melnetro.basecode.util.ToastUtil;

class AppealAdListener implements KsAdManager.OnADVideoListener {

    final AppealActivity activity;

    AppealAdListener(AppealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void close() {
    }

    @Override
    public void onVideoReward(String amount) {
        activity.adState = 1;
    }

    @Override
    public void onError() {
        activity.hideLoading3();
        ToastUtil.showShort(R.string.cant_get_ads_maintaining_please_wait);
    }

    @Override
    public void onVideoStart() {
        activity.hideLoading3();
    }
}
