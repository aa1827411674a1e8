/*
 * Receives the result of a blacklist status query and stores it in presenter.blockedByMe, which is
 * true only for IN_BLACK_LIST. It then posts a BlacklistStateEvent so subscribers can react.
 */
package com.melnetro.worldtalk.ui.chat;

import io.rong.imlib.RongIMClient;

import org.greenrobot.eventbus.EventBus;

import app.event.BlacklistStateEvent;

//获取黑名单状态回调
class BlacklistStatusCallback extends RongIMClient.ResultCallback<RongIMClient.BlacklistStatus> {
    final ChatPresenter presenter;

    BlacklistStatusCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RongIMClient.BlacklistStatus status) {
        this.presenter.blockedByMe = RongIMClient.BlacklistStatus.IN_BLACK_LIST == status;
        EventBus.getDefault().post(new BlacklistStateEvent());
    }

    /**
     * On error the flag keeps its previous value and no event is posted.
     */
    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}
