package com.melnetro.worldtalk.ui.review;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.functions.Consumer;

/**
 * Result of the raw avatar-bytes upload (a plain JSON body, no BaseResponse). Nothing on screen
 * depends on it; the avatar itself is saved through the presenter.
 */
class UploadHeadSubscriber implements Consumer<JSONObject> {
	final UploadAvatarActivity activity;

	UploadHeadSubscriber(UploadAvatarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void accept(JSONObject data) {
	}
}
