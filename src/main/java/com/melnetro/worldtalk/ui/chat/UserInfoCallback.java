/*
 * Passes the userIm part of the queryUserIm response to the settings view's showUserInfo.
 */
package com.melnetro.worldtalk.ui.chat;

import com.melnetro.worldtalk.data.IMUserInfoWrapResultInfo;

import app.net.ApiCallback;

/*查询userIM信息*/
class UserInfoCallback extends ApiCallback<IMUserInfoWrapResultInfo> {
    final ChatSettingPresenter presenter;

    UserInfoCallback(ChatSettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(IMUserInfoWrapResultInfo data) {
        super.onSucceed(data);
        //返回userIM信息
        presenter.ifViewAttached(view -> view.showUserInfo(data.userIm));
    }

    /**
     * Failures go only to ApiCallback's own handling; the view receives no call.
     */
    @Override
    public void onFailed(int errorCode, String message) {
        super.onFailed(errorCode, message);
    }

}
