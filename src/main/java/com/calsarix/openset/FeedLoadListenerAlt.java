/*
 * Works like FeedLoadListener: it shows the first feed ad in the container and logs errors. The
 * difference is that dislike handling goes to FeedLayoutHideListener, which hides this object's
 * container.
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

class FeedLoadListenerAlt implements KsLoadManager.FeedAdListener {
	final KsAdManager manager;
	final FrameLayout container;
	final Activity activity;

	FeedLoadListenerAlt(KsAdManager manager, FrameLayout container, Activity activity) {
		this.manager = manager;
		this.container = container;
		this.activity = activity;
	}

	@Override
	public void onError(int code, String message) {
		Log.e("-----------------------", "广告数据请求失败" + code + message);
	}

	@Override
	public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
		if (list == null || list.isEmpty()) {
			return;
		}
		// Made visible before the null-view check, so a null view leaves the container shown with
		// its earlier contents.
		container.setVisibility(View.VISIBLE);
		KsFeedAd ksFeedAd = list.get(0);
		View view = ksFeedAd.getFeedView(activity);
		if (view == null) {
			return;
		}
		container.removeAllViews();
		container.addView(view);
		// Set after the view is added, so the listener is attached to an ad that is already on
		// screen.
		ksFeedAd.setAdInteractionListener(new FeedLayoutHideListener(this));
	}
}
