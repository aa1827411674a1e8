/*
 * Loads one feed ad for a given list position and places its view in the supplied container. A
 * load error goes to listener.error with that position, so the caller can drop the slot. On
 * success, only the first returned ad is used. Its view gets a FeedInteractionListener that
 * carries this object's listener and position.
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

class FeedInfoLoadListener implements KsLoadManager.FeedAdListener {
	final KsAdManager manager;
	final KsAdManager.OnADInfoListener listener;
	final int position;
	final Activity activity;
	final FrameLayout container;

	FeedInfoLoadListener(KsAdManager manager, KsAdManager.OnADInfoListener listener, int position, Activity activity, FrameLayout container) {
		this.manager = manager;
		this.listener = listener;
		this.position = position;
		this.activity = activity;
		this.container = container;
	}

	@Override
	public void onError(int code, String message) {
		Log.e("---------", "-------->>code:" + code + "------>>msg:" + message);
		// The error callback carries only the position; the code and message go to the log.
		listener.error(position);
	}

	@Override
	public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
		// A null or empty result returns without calling the listener, so the slot stays as it
		// was.
		if (list == null || list.isEmpty()) {
			return;
		}
		KsFeedAd ksFeedAd = list.get(0);
		View feedView = ksFeedAd.getFeedView(activity);
		if (feedView == null) {
			return;
		}
		ksFeedAd.setAdInteractionListener(new FeedInteractionListener(this, feedView));
		// Clearing first means a reused container holds exactly one ad view, never a stack of
		// them.
		container.removeAllViews();
		container.addView(feedView);
	}
}
