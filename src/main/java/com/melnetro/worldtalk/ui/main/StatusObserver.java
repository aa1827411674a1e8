/*
 * Reads the integer status field from a JSON response and shows it as the match count if a view is
 * attached.
 */
package com.melnetro.worldtalk.ui.main;

import com.alibaba.fastjson.JSONObject;
import app.net.ApiCallback;

class StatusObserver extends ApiCallback<JSONObject> {

	final MainPresenter presenter;

	StatusObserver(MainPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onFailed(int errorCode, String errorMessage) {
		super.onFailed(errorCode, errorMessage);
	}

	@Override
	public void onSucceed(JSONObject result) {
		super.onSucceed(result);
		// getInteger returns a boxed value, so unboxing throws if status is absent.
		final int status = result.getInteger("status");
		presenter.ifViewAttached(view -> view.showMatchCount(status));
	}
}
