/*
 * Runs the login step of phone registration. login shows the loading indicator, sends the request
 * through LoginModel and registers it with addDisposable, and LoginPresenterCallback hands the
 * reply to handleLoginResult. That method has AvatarUtil parse the reply into the view's user
 * info. On success it records the step for statistics and tells the view; otherwise it hides
 * loading and shows a network error.
 */
package com.melnetro.worldtalk.ui.register;

import com.alibaba.fastjson.JSONObject;
import app.util.AvatarUtil;
import com.melnetro.worldtalk.data.LoginInfo;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;

public class RegisterOnePresenter extends LoginContract.Presenter {
    private LoginModel model;

    public RegisterOnePresenter(LoginContract.View loginView) {
        super(loginView);
        model = new LoginModel();
    }

    /**
     * 登录
     */
    @Override
    void login(LoginInfo userInfo) {
        view.showLoading3();
        addDisposable(model.loginRequest(userInfo, new LoginPresenterCallback(RegisterOnePresenter.this)));
    }

    void handleLoginResult(JSONObject resultJson) {
        if (AvatarUtil.parseLoginResult(resultJson, view.getUserInfo())) {
            AppCountInfoManage.addRegisterStepLogin(); //统计步骤数据
            view.onLoginSuccess();
        } else {
            view.hideLoading3();
            view.showNetworkError();
        }
    }
}
