/*
 * Receives the outcome of a reward video request. A failure is logged and reported through
 * onError. A loaded list first triggers onVideoStart and is then handed to the manager, which
 * shows it in the given activity.
 */
package com.calsarix.openset;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.List;

/**
 * 激励视频加载监听器
 */
class RewardVideoLoadListener2 implements KsLoadManager.RewardVideoAdListener {
    final KsAdManager adManager;
    final KsAdManager.OnADVideoListener listener;
    final Activity activity;

    RewardVideoLoadListener2(KsAdManager adManager, KsAdManager.OnADVideoListener listener, Activity activity) {
        this.adManager = adManager;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onError(int code, String msg) {
        Log.e("---------", "-------->>code:" + code + "------>>msg:" + msg);
        // The code and message go only to the log, and the listener receives no details.
        listener.onError();
    }

    @Override
    public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
        // onVideoStart fires before showRewardVideo, even for a null or empty list, since nothing
        // here checks the list.
        listener.onVideoStart();
        adManager.showRewardVideo(activity, list, listener);
    }

    /**
     * This callback is empty, so only onRewardVideoAdLoad leads to showing the video.
     */
    @Override
    public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
    }
}
