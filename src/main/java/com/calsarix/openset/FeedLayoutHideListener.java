/*
 * Handles feed-ad interactions for a FeedLoadListenerAlt. Only a dislike does anything: it hides
 * that owner's container.
 */
package com.calsarix.openset;

import android.view.View;

import com.kwad.sdk.api.KsFeedAd;

class FeedLayoutHideListener implements KsFeedAd.AdInteractionListener {
	final FeedLoadListenerAlt owner;

	FeedLayoutHideListener(FeedLoadListenerAlt owner) {
		this.owner = owner;
	}

	@Override
	public void onAdClicked() {

	}

	@Override
	public void onAdShow() {

	}

	@Override
	public void onDislikeClicked() {
		// GONE collapses the container, so the ad leaves no empty gap behind.
		owner.container.setVisibility(View.GONE);
	}

	@Override
	public void onDownloadTipsDialogShow() {

	}

	@Override
	public void onDownloadTipsDialogDismiss() {

	}
}
