/*
 * Reports the result of clearing a private conversation's messages. On either outcome it first
 * hides the loading indicator, then calls the view's success or error method; each call runs only
 * if a view is attached.
 */
package com.melnetro.worldtalk.ui.chat.option;

import app.mvp.LoadableView;

import io.rong.imlib.RongIMClient;

class ClearMessagesCallback extends RongIMClient.ResultCallback<Boolean> {
    final ChatOptionPresenter presenter;

    ClearMessagesCallback(ChatOptionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Boolean aBoolean) {
        presenter.ifViewAttached(LoadableView::hideLoading3);
        presenter.ifViewAttached(ChatOptionContract.ChatOptionView::onClearSuccess);

    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {
        presenter.ifViewAttached(LoadableView::hideLoading3);
        presenter.ifViewAttached(ChatOptionContract.ChatOptionView::onClearError);
    }
}
