/*
 * API callback that hands the loaded user info to the presenter's view through ifViewAttached.
 * Invalid-token and user-not-found codes each show the RespCode message and return before the base
 * failure handling. Every other code goes to the base handling and then hides loading.
 */
package com.melnetro.worldtalk.ui.mine.userinfo;

import com.melnetro.worldtalk.data.UserInfoWrapResultInfo;
import com.melnetro.worldtalk.retrofit.RespCode;

import app.net.ApiCallback;

class UserInfoSubscriber extends ApiCallback<UserInfoWrapResultInfo>{

    final UserInfoPresenter presenter;

    UserInfoSubscriber(UserInfoPresenter userInfoPresenter) {
        this.presenter = userInfoPresenter;
    }

    @Override
    public void onSucceed(UserInfoWrapResultInfo bean) {
        super.onSucceed(bean);
        presenter.ifViewAttached(view -> {
            view.showUserInfo(bean.user);
        });

    }

    @Override
    public void onFailed(int code, String msg) {
        // These two early returns skip both super.onFailed and hideLoading, so the view's loading
        // state stays as it was.
        if (code == RespCode.TOKEN_INVALID) {
            presenter.ifViewAttached(view -> view.showErrorToast(RespCode.getErrorMessage(code)));
            return;
        }
        if(code == RespCode.USER_NOT_FOUND){
            presenter.ifViewAttached(view -> view.showNotFound(RespCode.getErrorMessage(code)));
            return;
        }
        super.onFailed(code, msg);
        presenter.ifViewAttached(view -> view.hideLoading());

    }
}
