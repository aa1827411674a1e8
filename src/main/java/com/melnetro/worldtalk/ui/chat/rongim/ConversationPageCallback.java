/*
 * Result callback for one page of private conversations from the IM client. Success does nothing,
 * and an error sets the attached view's loading state.
 */
package com.melnetro.worldtalk.ui.chat.rongim;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

class ConversationPageCallback extends RongIMClient.ResultCallback<List<Conversation>> {

    final RongIMPresenter presenter;
    final long page;

    ConversationPageCallback(RongIMPresenter presenter, long page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void onSuccess(List<Conversation> conversationList) {
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        presenter.ifViewAttached(view -> {
            // True only for the first page: page 0 gives setLoading(true), and page 2 gives
            // setLoading(false).
            view.setLoading(page == 0);
        });
    }
}
