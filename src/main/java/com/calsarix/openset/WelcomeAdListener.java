/*
 * Maps splash-ad callbacks onto WelcomeActivity. The start event reveals the bottom layout and
 * cancels the fallback timer. End, skip and display error each finish the screen. Click and the
 * download dialog events are ignored.
 */
package com.calsarix.openset;

import android.view.View;

import com.melnetro.worldtalk.huawei.R;

class WelcomeAdListener implements SplashAdCallback {
	final WelcomeActivity activity;

	WelcomeAdListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClicked() {

	}

	@Override
	public void onAdShowError(int code, String extra) {
		// Because SplashAdLoadListener routes load failures here too, a failed request closes the
		// screen at once, before the 3-second timer.
		activity.finish();
	}

	@Override
	public void onAdShowStart() {
		activity.findViewById(R.id.bottomlayout).setVisibility(View.VISIBLE);
		if (activity.handler != null) {
			// Clears the pending WelcomeFinishRunnable, so the ad runs to its own end instead of
			// being cut off at 3 seconds.
			activity.handler.removeCallbacksAndMessages(null);
		}
	}

	@Override
	public void onAdShowEnd() {
		activity.finish();
	}

	@Override
	public void onDownloadTipsDialogShow() {

	}

	@Override
	public void onDownloadTipsDialogDismiss() {

	}

	@Override
	public void onDownloadTipsDialogCancel() {

	}

	@Override
	public void onSkippedAd() {
		activity.finish();
	}
}
