package com.melnetro.worldtalk.ui.main;

import app.json.JsonNode;
import app.net.ApiCallback;

/**
 * Adds nothing to ApiCallback's default success and failure handling.
 */
class NoopObserver extends ApiCallback<JsonNode> {
	final MainActivity activity;

	NoopObserver(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSucceed(JsonNode result) {
		super.onSucceed(result);
	}
}
