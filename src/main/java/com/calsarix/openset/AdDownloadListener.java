/*
 * Mirrors an app download's lifecycle onto one ad row's download button by replacing the button
 * text on each SDK callback. The states show as start, progress, finished (install now), installed
 * (open now) and paused (resume). Idle and failure both put back the ad's own action description.
 */
package com.calsarix.openset;

import com.kwad.sdk.api.KsApkDownloadListener;
import com.kwad.sdk.api.KsNativeAd;

class AdDownloadListener implements KsApkDownloadListener {
	final KsAdManager manager;
	final KsAdManager.AdBaseViewHolder holder;
	final KsNativeAd ad;

	AdDownloadListener(KsAdManager manager, KsAdManager.AdBaseViewHolder holder, KsNativeAd ad) {
		this.manager = manager;
		this.holder = holder;
		this.ad = ad;
	}

	@Override
	public void onDownloadStarted() {
		holder.downloadBtn.setText("开始下载");
	}

	@Override
	public void onProgressUpdate(int i) {
		// Shows a percent count against a fixed total, so a callback value of 42 reads "42/100".
		holder.downloadBtn.setText(String.format("%s/100", i));
	}

	@Override
	public void onDownloadFinished() {
		holder.downloadBtn.setText("立即安装");
	}

	@Override
	public void onDownloadFailed() {
		// Failure shows the same label as onIdle, so the button returns to its original action
		// text.
		holder.downloadBtn.setText(ad.getActionDescription());
	}

	@Override
	public void onInstalled() {
		holder.downloadBtn.setText("立即打开");
	}

	@Override
	public void onIdle() {
		holder.downloadBtn.setText(ad.getActionDescription());
	}

	@Override
	public void onPaused(int i) {
		holder.downloadBtn.setText("恢复下载");
	}
}
