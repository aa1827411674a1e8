package com.calsarix.openset;

import android.view.View;

import com.kwad.sdk.api.KsFeedAd;

/**
 * Keeps the feed view it was made for, so a dislike can pass that exact view to the owner's
 * listener.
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
		owner.listener.onAdShown(view);
	}

	@Override
	public void onDownloadTipsDialogShow() {

	}

	@Override
	public void onDownloadTipsDialogDismiss() {

	}
}
