/*
 * After the server accepts a user update, tells LoginHelper the captured UserInfo was updated;
 * failures are ignored, and neither callback calls the base ApiCallback handlers.
 */
package com.melnetro.worldtalk.ui.main;

import com.melnetro.worldtalk.data.UserInfo;

import app.net.ApiCallback;
import app.util.LoginHelper;

class UserInfoObserver extends ApiCallback<Void> {

	final MainPresenter presenter;
	final UserInfo userInfo;

	UserInfoObserver(MainPresenter presenter, UserInfo userInfo) {
		this.presenter = presenter;
		this.userInfo = userInfo;
	}

	@Override
	public void onFailed(int errorCode, String errorMessage) {
		// do nothing
	}

	@Override
	public void onSucceed(Void result) {
		LoginHelper.onUserInfoUpdated(userInfo);
	}
}
