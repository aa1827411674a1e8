/*
 * Handles rewarded ad video events for the match "like" feature. Unlike the light listener, a
 * reward only resets the Match_Like counter and does not call back into the fragment.
 */
package com.melnetro.worldtalk.ui.match;

import app.picture.style.MatchKeyManager;
import com.luck.picture.lib.R;
import com.calsarix.openset.KsAdManager;
import melnetro.basecode.util.ToastUtil;

class MatchLikeAdListener implements KsAdManager.OnADVideoListener {
    final MatchFragment fragment;

    MatchLikeAdListener(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVideoReward(String rewardPrice) {
        // rewardPrice is ignored. Only the counter reset happens.
        MatchKeyManager.getInstance().resetCount(MatchKeyManager.MatchKeyEnum.Match_Like);
    }

    @Override
    public void onError() {
        // An ad error hides the indicator and shows the maintenance toast.
        fragment.hideLoading3();
        ToastUtil.showShort(R.string.cant_get_ads_maintaining_please_wait);
    }

    @Override
    public void onVideoStart() {
        // Loading is hidden once the video starts playing.
        fragment.hideLoading3();
    }

    @Override
    public void close() {

    }
}
