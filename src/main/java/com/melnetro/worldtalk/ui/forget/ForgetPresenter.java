/*
 * Turns the actions of the two forget screens into network calls. Each method shows the loading
 * indicator, starts a request on ForgetTwoModel or RegisterModel with a callback that holds this
 * presenter, and registers the request with addDisposable. The callbacks reach back through
 * presenter.view to hide the indicator and move the screen on.
 */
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
    void requestEmailCode(String email) {
        this.view.showLoading3();
        addDisposable(this.loginModel.requestVerifyCode(email, new ForgetStepCallback(this)));
    }

    @Override
    void submitPhoneCodeWithGraphic(String nationCode, String phone, String graphicCode) {
        this.view.showLoading3();
        // 2 is passed as the type to both register-model calls in this flow.
        addDisposable(this.registerModel.sendCodeWithPassword(nationCode, phone, graphicCode, 2, new VerifyCodeCallback(this)));
    }

    @Override
    void submitEmailCodeWithGraphic(String email, String graphicCode) {
        this.view.showLoading3();
        addDisposable(this.registerModel.verifySmsCode(email, graphicCode, 2, new EmailCodeCallback(this)));
    }

    @Override
    void requestLoginCode(LoginInfo loginInfo) {
        this.view.showLoading3();
        addDisposable(this.loginModel.requestVerifyCodeByLogin(loginInfo, new ResetPasswordCallback(this)));
    }
}
