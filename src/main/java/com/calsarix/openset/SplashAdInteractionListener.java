/*
 * Relays each splash-ad interaction event, unchanged, to a SplashAdCallback and writes a log line
 * for each one. The events cover click, display error, start, end, user skip, and the download
 * notice dialog being shown, closed or cancelled.
 */
package com.calsarix.openset;

import android.util.Log;

import com.kwad.sdk.api.KsSplashScreenAd;

class SplashAdInteractionListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {
	final KsAdManager manager;
	final SplashAdCallback listener;

	SplashAdInteractionListener(KsAdManager manager, SplashAdCallback listener) {
		this.manager = manager;
		this.listener = listener;
	}

	@Override
	public void onAdClicked() {
		// The click is the one event that logs before forwarding; every other event forwards
		// first.
		Log.e("-------------->>>", "开屏广告点击");
		listener.onAdClicked();
	}

	@Override
	public void onAdShowError(int i, String extra) {
		// The error code and extra text are passed through as received, so the callback sees the
		// SDK's values.
		listener.onAdShowError(i, extra);
		Log.e("-------------->>>", "开屏广告显示错误 " + i + " extra " + extra);
	}

	@Override
	public void onAdShowEnd() {
		listener.onAdShowEnd();
		Log.e("-------------->>>", "开屏广告显示结束");
	}

	@Override
	public void onAdShowStart() {
		listener.onAdShowStart();
		Log.e("-------------->>>", "开屏广告显示开始");
	}

	@Override
	public void onSkippedAd() {
		listener.onSkippedAd();
		Log.e("-------------->>>", "用户跳过开屏广告");
	}

	@Override
	public void onDownloadTipsDialogShow() {
		// The three dialog events only forward and log; nothing here changes the ad or its
		// container.
		listener.onDownloadTipsDialogShow();
		Log.e("-------------->>>", "开屏广告显示下载合规弹窗");
	}

	@Override
	public void onDownloadTipsDialogDismiss() {
		listener.onDownloadTipsDialogDismiss();
		Log.e("-------------->>>", "开屏广告关闭下载合规弹窗");
	}

	@Override
	public void onDownloadTipsDialogCancel() {
		listener.onDownloadTipsDialogCancel();
		Log.e("-------------->>>", "开屏广告取消下载合规弹窗");
	}
}
