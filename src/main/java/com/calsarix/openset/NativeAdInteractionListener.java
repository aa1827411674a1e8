/*
 * Receives native-ad interaction events and does nothing with any of them.
 */
package com.calsarix.openset;

import android.content.DialogInterface;
import android.view.View;

import com.kwad.sdk.api.KsNativeAd;

class NativeAdInteractionListener implements KsNativeAd.AdInteractionListener {
	final KsAdManager manager;

	NativeAdInteractionListener(KsAdManager manager) {
		this.manager = manager;
	}

	@Override
	public void onAdClicked(View view, KsNativeAd ksNativeAd) {

	}

	@Override
	public void onAdShow(KsNativeAd ksNativeAd) {

	}

	@Override
	public void onDownloadTipsDialogShow() {

	}

	@Override
	public void onDownloadTipsDialogDismiss() {

	}

	@Override
	public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
		// Returns false and never calls the given click listener, so this class takes no part in
		// the download dialog flow.
		return false;
	}
}
