/*
 * API callback for JSON results that only runs the base ApiCallback success handling; the stored
 * activity is never read.
 */
package com.melnetro.worldtalk.ui.main;

import com.alibaba.fastjson.JSONObject;
import app.net.ApiCallback;

class NoopObserver extends ApiCallback<JSONObject> {
	final MainActivity activity;

	NoopObserver(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSucceed(JSONObject result) {
		super.onSucceed(result);
	}
}
