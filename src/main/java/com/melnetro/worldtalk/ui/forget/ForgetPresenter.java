package com.melnetro.worldtalk.ui.forget;

import com.melnetro.worldtalk.data.LoginInfo;
import com.melnetro.worldtalk.ui.register.RegisterModel;

public class ForgetPresenter extends ForgetTwoContract.Presenter {
    private ForgetTwoModel loginModel = new ForgetTwoModel();
    private RegisterModel registerModel = new RegisterModel();

    public ForgetPresenter(ForgetTwoContract.View view) {
        super(view);
    }

    @Override
    void requestEmailCode(String str) {
        this.view.showLoading3();
        addDisposable(this.loginModel.requestVerifyCode(str, new ForgetStepCallback(this)));
    }

    @Override
    void submitPhoneCodeWithGraphic(String str, String str2, String str3) {
        this.view.showLoading3();
        addDisposable(this.registerModel.sendCodeWithPassword(str, str2, str3, 2, new VerifyCodeCallback(this)));
    }

    @Override
    void submitEmailCodeWithGraphic(String str, String str2) {
        this.view.showLoading3();
        addDisposable(this.registerModel.verifySmsCode(str, str2, 2, new EmailCodeCallback(this)));
    }

    @Override
    void requestLoginCode(LoginInfo loginInfo) {
        this.view.showLoading3();
        addDisposable(this.loginModel.requestVerifyCodeByLogin(loginInfo, new ResetPasswordCallback(this)));
    }
}
