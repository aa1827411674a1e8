/*
 * Receives the result of a feed ad request for one slot. A failure is logged and reported with the
 * slot position. A success turns the first ad into a view, attaches an interaction listener that
 * points back to this loader, and places the view in the container.
 */
package com.calsarix.openset;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

class FeedAdLoadListener implements KsLoadManager.FeedAdListener {
    final KsAdManager adManager;
    final KsAdManager.OnADInfoListener listener;
    final int position;
    final Activity activity;
    final FrameLayout container;

    FeedAdLoadListener(KsAdManager adManager, KsAdManager.OnADInfoListener listener, int position, Activity activity, FrameLayout container) {
        this.adManager = adManager;
        this.listener = listener;
        this.position = position;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onError(int code, String msg) {
        Log.e("---------", "-------->>code:" + code + "------>>msg:" + msg);
        // The position given at construction lets the listener tell which slot failed.
        listener.error(position);
    }

    @Override
    public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
        // A null or empty list is ignored, and the listener is not called.
        if (list != null && !list.isEmpty()) {
            // Only the first ad is used, and any others in the list are dropped.
            KsFeedAd ksFeedAd = list.get(0);
            View view = ksFeedAd.getFeedView(activity);
            ksFeedAd.setAdInteractionListener(new FeedAdInteractionListener(this, view));
            // A view that already has a parent is not added, since a view can have only one
            // parent. The interaction listener is still set on the ad.
            if (view != null && view.getParent() == null) {
                container.removeAllViews();
                container.addView(view);
            }
        }
    }
}
