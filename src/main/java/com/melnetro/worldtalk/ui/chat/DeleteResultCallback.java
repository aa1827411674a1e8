/*
 * Delete result handler that only logs SDK errors through presenter.logRongError.
 */
package com.melnetro.worldtalk.ui.chat;

import io.rong.imlib.RongIMClient;

//删除结果回调处理
class DeleteResultCallback extends RongIMClient.ResultCallback<Boolean> {
    final ChatPresenter presenter;

    DeleteResultCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Results of true and false both end here with no effect on the screen.
     */
    @Override
    public void onSuccess(Boolean success) {
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        presenter.logRongError(errorCode, "删除失败");
    }
}
