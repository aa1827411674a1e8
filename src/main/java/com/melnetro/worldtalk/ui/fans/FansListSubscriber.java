/*
 * Handles one follow-list response for FansListPresenter. On success it moves the presenter's
 * cursor past the received items and hands them to the view; on failure it ends the view's
 * refresh.
 */
package com.melnetro.worldtalk.ui.fans;

import com.melnetro.worldtalk.data.AttentionInfoWrapInfo;

import app.net.ApiCallback;

    class FansListSubscriber extends ApiCallback<AttentionInfoWrapInfo> {
        final FansListPresenter presenter;
        final boolean isRefresh;

        FansListSubscriber(FansListPresenter presenter, boolean isRefresh) {
           this.presenter = presenter;
            this.isRefresh = isRefresh;
        }

        @Override
        public void onSucceed(AttentionInfoWrapInfo info) {
            // An empty page leaves the cursor unchanged; otherwise the last item's create time
            // becomes the cursor for the next request.
            if (info.attention.size() > 0) {
                presenter.lastCreateTime = info.attention.get(info.attention.size() - 1).getCreateTime();
            }
            presenter.ifViewAttached(fansListView -> fansListView.showList(info.attention, isRefresh, 2));
        }

        @Override
        public void onFailed(int code, String message) {
            super.onFailed(code, message);
            presenter.ifViewAttached(fansListView -> fansListView.finishRefresh(presenter.page == 1));
        }
    }
