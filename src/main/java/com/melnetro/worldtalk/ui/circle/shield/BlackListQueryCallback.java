/*
 * Result of adding to the block list. After the base handling, the list the server returns goes to
 * showBlackList on an attached view; with no view attached it is dropped.
 */
package com.melnetro.worldtalk.ui.circle.shield;

import com.melnetro.worldtalk.data.BlackListInfoWrapInfo;

import app.net.ApiCallback;

class BlackListQueryCallback extends ApiCallback<BlackListInfoWrapInfo> {

    final BlackListPresenter presenter;

    BlackListQueryCallback(BlackListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(BlackListInfoWrapInfo info) {
        super.onSucceed(info);
        presenter.ifViewAttached(view -> view.showBlackList(info.blackList));
    }
}
