/*
 * On success, passes the created video order to the view; on failure, passes the error code to
 * showUnreadMessages.
 */
package com.melnetro.worldtalk.ui.main;

import com.melnetro.worldtalk.data.VideoOrderResultInfo;

import app.net.ApiCallback;

class VideoOrderObserver extends ApiCallback<VideoOrderResultInfo> {

	final MainPresenter presenter;

	VideoOrderObserver(MainPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onFailed(final int errorCode, final String errorMessage) {
		presenter.ifViewAttached(view -> view.showUnreadMessages(errorCode));
		// Codes 11, 99, 9 and 135 skip the base failure handling, so only the view callback sees
		// them.
		if (errorCode == 11
				|| errorCode == 99
				|| errorCode == 9
				|| errorCode == 135) {
			return;
		}
		super.onFailed(errorCode, errorMessage);
	}

	@Override
	public void onSucceed(final VideoOrderResultInfo result) {
		super.onSucceed(result);
		presenter.ifViewAttached(view -> view.showVideoOrderResult(result));
	}
}
