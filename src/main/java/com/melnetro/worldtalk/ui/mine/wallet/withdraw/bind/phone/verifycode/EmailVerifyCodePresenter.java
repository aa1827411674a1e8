/*
 * Presenter for the email side of the verify-code flow: each method fires one apiService call,
 * passes it through cachedLoadingTransformer and subscribes an observer from this package that
 * calls back into the attached view.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.bind.phone.verifycode;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.app.MyApp;

import app.mvp.BaseMvpPresenter;

public class EmailVerifyCodePresenter extends BaseMvpPresenter<EmailVerifyContract.SendEmailVerifyCodeView>
        implements EmailVerifyContract.ISendEmailVerifyCode {

    public EmailVerifyCodePresenter(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void submitEmailBinding(String email, String code, String password, boolean forgetPassword) {
        String accessToken = MyApp.getInstance().getAccessToken();
        // forgetPassword picks the numeric argument: true sends 2 and false sends 1; the first and
        // third arguments are always null in this call.
        apiService.bindPhoneEmail(null, email, null, code, accessToken, forgetPassword ? 2 : 1, password)
                .compose(cachedLoadingTransformer())
                .subscribe(new EmailBindObserver(this, email));
    }

    @Override
    public void sendEmailCode(String email, int codeType) {
        apiService.sendEmail(email, codeType).compose(cachedLoadingTransformer())
                .subscribe(new CodeCountdownObserver(this));
    }

    @Override
    public void verifyEmailCode(String email, String code, int codeType) {
        apiService.verifyEmailCheck(email, code, codeType).compose(cachedLoadingTransformer())
                .subscribe(new OpenSetPasswordObserver(this));
    }

    @Override
    public void bindEmail(String email, String code, String password) {
        // Always takes the forgetPassword branch, so the request carries 2.
        submitEmailBinding(email, code, password, true);
    }
}
