/*
 * Reports the updateUserRemark result to the settings view. It keeps the remark that was sent,
 * because the Void response has nothing to show.
 */
package com.melnetro.worldtalk.ui.chat;

import app.net.ApiCallback;

/*修改备注回调*/
class ChangeRemarkCallback extends ApiCallback<Void> {
    final ChatSettingPresenter presenter;
    final String remark;

    ChangeRemarkCallback(ChatSettingPresenter presenter, String remark) {
        this.presenter = presenter;
        this.remark = remark;
    }

    @Override
    public void onSucceed(Void data) {
        super.onSucceed(data);
        // Passes back the stored remark, so the view shows exactly the text it submitted.
        presenter.ifViewAttached(view -> view.onRemarkChanged(remark));
    }

    @Override
    public void onFailed(int errorCode, String message) {
        super.onFailed(errorCode, message);
        presenter.ifViewAttached(view -> view.onRemarkFailed());
    }

}
