package com.calsarix.openset;

import android.view.View;

import com.kwad.sdk.api.KsFeedAd;

/**
 * Keeps the feed view it was made for. A dislike reports the ad's position to the owner's
 * listener, as a load error does, so the ad row is removed, and then passes that exact view on.
 */
class FeedInteractionListener implements KsFeedAd.AdInteractionListener {
	final FeedInfoLoadListener owner;
	final View view;

	FeedInteractionListener(FeedInfoLoadListener owner, View view) {
		this.owner = owner;
		this.view = view;
	}

	@Override
	public void onAdClicked() {

	}

	@Override
	public void onAdShow() {

	}

	@Override
	public void onDislikeClicked() {
		owner.listener.error(owner.position);
		owner.listener.onAdShown(view);
	}

	@Override
	public void onDownloadTipsDialogShow() {

	}

	@Override
	public void onDownloadTipsDialogDismiss() {

	}
}
