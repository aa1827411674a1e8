/*
 * Success callback for a status update with no body: it shows the status passed to its
 * constructor, not a server value, as the like count.
 */
package com.melnetro.worldtalk.ui.main;

import app.net.ApiCallback;

class StatusSetObserver extends ApiCallback<Void> {

	final MainPresenter presenter;
	final int status;

	StatusSetObserver(MainPresenter presenter, int status) {
		this.presenter = presenter;
		this.status = status;
	}


	@Override
	public void onSucceed(Void result) {
		super.onSucceed(result);
		presenter.ifViewAttached(view -> view.showLikeCount(status));
	}

	@Override
	public void onFailed(int errorCode, String errorMessage) {
		super.onFailed(errorCode, errorMessage);
	}

}
