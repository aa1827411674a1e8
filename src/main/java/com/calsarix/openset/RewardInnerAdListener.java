/*
 * Logs clicks and exposures of inner ads shown within a reward video, each tagged with the inner
 * ad's type from getType. No event is passed on to any listener.
 */
package com.calsarix.openset;

import android.util.Log;

import com.kwad.sdk.api.KsInnerAd;

class RewardInnerAdListener implements KsInnerAd.KsInnerAdInteractionListener {
    final KsAdManager adManager;

    RewardInnerAdListener(KsAdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdClicked(KsInnerAd ksInnerAd) {
        Log.e("-----------", "激励视频内部广告点击：" + ksInnerAd.getType());
    }

    @Override
    public void onAdShow(KsInnerAd ksInnerAd) {
        Log.e("-----------", "激励视频内部广告曝光：" + ksInnerAd.getType());
    }
}
