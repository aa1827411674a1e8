/*
 * Callback for the reported user lookup. Results are left to the base ApiCallback. Only an invalid
 * token is handled specially: its error message goes to the view's blocking dialog, which closes
 * the screen on confirm.
 */
package com.melnetro.worldtalk.ui.report;

import com.melnetro.worldtalk.data.UserInfoWrapResultInfo;
import com.melnetro.worldtalk.retrofit.RespCode;

import app.net.ApiCallback;

class UserInfoCallback extends ApiCallback<UserInfoWrapResultInfo> {
    final ReportPresenter presenter;
    UserInfoCallback(ReportPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onSucceed(UserInfoWrapResultInfo s) {
        super.onSucceed(s);
    }

    @Override
    public void onFailed(int code, String msg) {
        if (code == RespCode.TOKEN_INVALID) {
            presenter.view.showError(RespCode.getErrorMessage(code));
        } else {
            super.onFailed(code, msg);
        }
    }
}
