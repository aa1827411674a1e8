/*
 * Handles the rewarded video for the light action. The reward resets that action's count and then
 * hands control back to the activity.
 */
package com.melnetro.worldtalk.ui.mine;

import com.luck.picture.lib.R;
import com.calsarix.openset.KsAdManager;

import app.picture.style.MatchKeyManager;

import melnetro.basecode.util.ToastUtil;

class LightAdListener implements KsAdManager.OnADVideoListener {
    final PersonalInfoActivity activity;

    LightAdListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoReward(String code) {
        MatchKeyManager.getInstance().resetCount(MatchKeyManager.MatchKeyEnum.Match_Light);
        activity.onLightUnlocked();
    }

    @Override
    public void onVideoStart() {
        // Once the video starts, the loading view shown while the ad was requested is removed.
        activity.hideLoading3();
    }

    @Override
    public void onError() {
        activity.hideLoading3();
        // On error, the loading view is removed before the toast appears.
        ToastUtil.showShort(R.string.cant_get_ads_maintaining_please_wait);
    }

    @Override
    public void close() {

    }
}
