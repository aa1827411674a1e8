/*
 * Reacts to events on one loaded feed ad view. Only a dislike does anything: it is reported
 * through the loader's listener, while the other callbacks are left empty.
 */
package com.calsarix.openset;

import android.view.View;

import com.kwad.sdk.api.KsFeedAd;

class FeedAdInteractionListener implements KsFeedAd.AdInteractionListener {
    final FeedAdLoadListener loader;
    final View view;

    FeedAdInteractionListener(FeedAdLoadListener loader, View view) {
        this.loader = loader;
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
        // The loader's position tells which slot the dislike came from. error is called first,
        // then onAdShown receives this view.
        loader.listener.error(loader.position);
        loader.listener.onAdShown(view);
    }

    @Override
    public void onDownloadTipsDialogShow() {

    }

    @Override
    public void onDownloadTipsDialogDismiss() {

    }
}
