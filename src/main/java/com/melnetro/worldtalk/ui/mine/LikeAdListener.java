/*
 * Handles the rewarded video for the like action. The reward only resets the Match_Like count;
 * unlike LightAdListener, it makes no call back into the activity.
 */
package com.melnetro.worldtalk.ui.mine;

import com.luck.picture.lib.R;
import com.calsarix.openset.KsAdManager;

import app.picture.style.MatchKeyManager;

import melnetro.basecode.util.ToastUtil;

class LikeAdListener implements KsAdManager.OnADVideoListener {
    final PersonalInfoActivity activity;

    LikeAdListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoReward(String code) {
        MatchKeyManager.getInstance().resetCount(MatchKeyManager.MatchKeyEnum.Match_Like);
    }

    @Override
    public void onVideoStart() {
        activity.hideLoading3();
    }

    @Override
    public void onError() {
        // On error, the loading view is removed the same way as on start, before the toast
        // appears.
        activity.hideLoading3();
        ToastUtil.showShort(R.string.cant_get_ads_maintaining_please_wait);
    }

    @Override
    public void close() {

    }
}
