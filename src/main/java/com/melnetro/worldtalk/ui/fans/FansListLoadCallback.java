/*
 * Delivers one loaded page to the view. On success it stores the last item's createTime in
 * presenter.lastCreateTime, then calls showList with the refresh flag and loadType 1. On failure
 * it calls finishRefresh, with noData true when presenter.page is 1.
 */
package com.melnetro.worldtalk.ui.fans;

import com.melnetro.worldtalk.data.FansInfoWrapInfo;

import app.net.ApiCallback;

class FansListLoadCallback extends ApiCallback<FansInfoWrapInfo> {

    final FansListPresenter presenter;
    final boolean refresh;

    FansListLoadCallback(FansListPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onSucceed(FansInfoWrapInfo info) {
        // An empty page leaves the previously stored createTime unchanged.
        if (info.fans.size() > 0) {
            presenter.lastCreateTime = info.fans.get(info.fans.size() - 1).getCreateTime();
        }
        presenter.ifViewAttached(view -> view.showList(info.fans, refresh, 1));
    }

    @Override
    public void onFailed(int code, String message) {
        super.onFailed(code, message);

        presenter.ifViewAttached(view -> view.finishRefresh(presenter.page == 1));
    }
}
