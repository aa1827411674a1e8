/*
 * Turns the saveBlackList response into the view's onBlockSuccess or onBlockFailed, after
 * ApiCallback's own handling, through presenter.ifViewAttached.
 */
package com.melnetro.worldtalk.ui.chat;

import app.net.ApiCallback;

/*拉入黑名单回调*/
class BlockUserCallback extends ApiCallback<Void> {
    final ChatSettingPresenter presenter;

    BlockUserCallback(ChatSettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(Void data) {
        super.onSucceed(data);
        presenter.ifViewAttached(ChatSettingContract.ChatSettingView::onBlockSuccess);
    }

    @Override
    public void onFailed(int errorCode, String message) {
        super.onFailed(errorCode, message);
        presenter.ifViewAttached(ChatSettingContract.ChatSettingView::onBlockFailed);
    }
}
