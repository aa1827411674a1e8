/*
 * Requests a reward video and hands the loaded result to the manager for display. It reports start
 * or error to the caller's video listener.
 */
package com.calsarix.openset;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.List;

class RewardVideoLoadListener implements KsLoadManager.RewardVideoAdListener {
	final KsAdManager manager;
	final KsAdManager.OnADVideoListener listener;
	final Activity activity;

	RewardVideoLoadListener(KsAdManager manager, KsAdManager.OnADVideoListener listener, Activity activity) {
		this.manager = manager;
		this.listener = listener;
		this.activity = activity;
	}

	@Override
	public void onError(int code, String message) {
		// The caller is notified before logging, so the log line cannot delay the callback.
		listener.onError();
		Log.e("---------", "-------->>code:" + code + "------>>msg:" + message);
	}

	@Override
	public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
		// onVideoStart fires before showRewardVideo, and the list is passed unchecked. A null or
		// empty list therefore still counts as a start.
		listener.onVideoStart();
		manager.showRewardVideo(activity, list, listener);
	}

	/**
	 * The result callback is deliberately a no-op; display is driven only from
	 * onRewardVideoAdLoad.
	 */
	@Override
	public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
	}
}
