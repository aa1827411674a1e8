/*
 * Handles feed-ad interactions for a FeedLoadListener. Only a dislike does anything: it hides that
 * listener's ad container.
 */
package com.calsarix.openset;

import android.view.View;

import com.kwad.sdk.api.KsFeedAd;

class FeedDislikeHideListener implements KsFeedAd.AdInteractionListener {
	final FeedLoadListener owner;

	FeedDislikeHideListener(FeedLoadListener owner) {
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
		// GONE also frees the container's space in the layout, where INVISIBLE would keep it.
		owner.container.setVisibility(View.GONE);
	}

	@Override
	public void onDownloadTipsDialogShow() {

	}

	@Override
	public void onDownloadTipsDialogDismiss() {

	}
}
