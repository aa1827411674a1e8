/*
 * Handles rewarded ad video events for the match "light" feature. A granted reward resets the
 * Match_Light counter and notifies the fragment. Start and error hide the loading indicator, and
 * an error also shows a toast.
 */
package com.melnetro.worldtalk.ui.match;

import app.picture.style.MatchKeyManager;
import com.luck.picture.lib.R;
import com.calsarix.openset.KsAdManager;
import melnetro.basecode.util.ToastUtil;

class MatchLightAdListener implements KsAdManager.OnADVideoListener {
    final MatchFragment fragment;

    MatchLightAdListener(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVideoReward(String string) {
        // The counter is reset before onLightAdRewarded, so the fragment sees the fresh count.
        MatchKeyManager.getInstance().resetCount(MatchKeyManager.MatchKeyEnum.Match_Light);
        fragment.onLightAdRewarded();

    }

    @Override
    public void onError() {
        fragment.hideLoading3();
        // The message is a string resource from the picture library's R class.
        ToastUtil.showShort(R.string.cant_get_ads_maintaining_please_wait);
    }

    @Override
    public void onVideoStart() {
        fragment.hideLoading3();

    }

    /**
     * Closing the ad needs no handling. Loading was already hidden at start or on error.
     */
    @Override
    public void close() {

    }
}
