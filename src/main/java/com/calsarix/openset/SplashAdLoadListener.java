/*
 * Receives the splash-ad load result. On success, it reveals the container, signals start and asks
 * the manager to show the ad there. Load failures go to the same callback method as display
 * failures.
 */
package com.calsarix.openset;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;

class SplashAdLoadListener implements KsLoadManager.SplashScreenAdListener {
	final KsAdManager manager;
	final SplashAdCallback listener;
	final FrameLayout container;
	final Activity activity;

	SplashAdLoadListener(KsAdManager manager, SplashAdCallback listener, FrameLayout container, Activity activity) {
		this.manager = manager;
		this.listener = listener;
		this.container = container;
		this.activity = activity;
	}

	@Override
	public void onError(int code, String message) {
		// A failed request is reported as onAdShowError. A caller that finishes on display errors
		// therefore also finishes when the load fails.
		listener.onAdShowError(code, message);
		Log.e("-------------->>>", "开屏广告请求失败" + code + message);
	}

	@Override
	public void onRequestResult(int adNumber) {
		// The fill count is only logged; a count of 0 does not trigger any callback.
		Log.e("-------------->>>", "开屏广告广告填充" + adNumber);
	}

	@Override
	public void onSplashScreenAdLoad(@NonNull KsSplashScreenAd splashScreenAd) {
		container.setVisibility(View.VISIBLE);
		// Start is signalled on load, before showSplashAd runs. A WelcomeAdListener callback
		// cancels its fallback timer at this point.
		listener.onAdShowStart();
		Log.e("-------------->>>", "开始数据返回成功");
		manager.showSplashAd(activity, container, splashScreenAd, listener);
	}
}
