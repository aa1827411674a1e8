/*
 * Requests the result of one feed-ad load and shows the first ad's view in a container. On
 * success, the container is made visible and its children are replaced with the ad view. A
 * FeedDislikeHideListener is then attached, so a later dislike hides the same container again. A
 * failed load is only logged.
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

class FeedLoadListener implements KsLoadManager.FeedAdListener {
	final KsAdManager manager;
	final FrameLayout container;
	final Activity activity;

	FeedLoadListener(KsAdManager manager, FrameLayout container, Activity activity) {
		this.manager = manager;
		this.container = container;
		this.activity = activity;
	}

	@Override
	public void onError(int code, String message) {
		// The container's visibility and contents are left untouched on error.
		Log.e("-----------------------", "广告数据请求失败" + code + message);
	}

	@Override
	public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
		if (list == null || list.isEmpty()) {
			return;
		}
		// Visibility is set before the view is checked. If getFeedView returns null, the container
		// stays visible with whatever it held before.
		container.setVisibility(View.VISIBLE);
		KsFeedAd ksFeedAd = list.get(0);
		View view = ksFeedAd.getFeedView(activity);
		if (view == null) {
			return;
		}
		// Removing old children keeps exactly one ad view in the container across repeated loads.
		container.removeAllViews();
		container.addView(view);
		// 设置交互监听器
		ksFeedAd.setAdInteractionListener(new FeedDislikeHideListener(this));
	}
}
