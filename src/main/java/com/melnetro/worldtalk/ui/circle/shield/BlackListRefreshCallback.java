/*
 * Result of removing from the block list. After the base handling, the returned list is passed to
 * showBlackList on an attached view; with no view attached the result is dropped.
 */
package com.melnetro.worldtalk.ui.circle.shield;

import com.melnetro.worldtalk.data.BlackListInfoWrapInfo;

import app.net.ApiCallback;

class BlackListRefreshCallback extends ApiCallback<BlackListInfoWrapInfo> {

    final BlackListPresenter presenter;

    BlackListRefreshCallback(BlackListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(BlackListInfoWrapInfo info) {
        super.onSucceed(info);
        presenter.ifViewAttached(view -> view.showBlackList(info.blackList));
    }
}
