package com.melnetro.worldtalk.ui.match;

import com.melnetro.worldtalk.data.UnreadCountResultInfo;

import app.net.ApiCallback;

/**
 * Passes the unread count of the asked message type to the view; failures show nothing.
 */
class UnreadCountSubscriber extends ApiCallback<UnreadCountResultInfo> {
    final MatchPresenter presenter;

    UnreadCountSubscriber(MatchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(UnreadCountResultInfo data) {
        super.onSucceed(data);
        if (presenter.view == null || data == null) {
            return;
        }
        presenter.view.showRemainingCount(data.num);
    }

    @Override
    public void onFailed(int code, String error) {
    }
}
