/*
 * Presenter for the forgot-password screen that owns one phone and one email verify-code presenter
 * and forwards every contract method unchanged to the matching one. Results come back through the
 * child presenters' observers, not through this class.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.forgetpassword;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.ui.mine.wallet.withdraw.bind.phone.verifycode.EmailVerifyCodePresenter;
import com.melnetro.worldtalk.ui.mine.wallet.withdraw.bind.phone.verifycode.PhoneVerifyCodePresenter;

import app.mvp.BaseMvpPresenter;

public class ForgetWithdrawPasswordPresenter extends BaseMvpPresenter<ForgetWithdrawPasswordContract.ForgetWithdrawPasswordView>
        implements ForgetWithdrawPasswordContract.IForgetWithdrawPassword {

    private PhoneVerifyCodePresenter phonePresenter;
    private EmailVerifyCodePresenter emailPresenter;
    public ForgetWithdrawPasswordPresenter(LifecycleOwner owner) {
        super(owner);
        // The children report through their own ifViewAttached, so the screen sees a result only
        // if it is attached to them as well as to this presenter.
        phonePresenter = new PhoneVerifyCodePresenter(owner);
        emailPresenter = new EmailVerifyCodePresenter(owner);
        
        addChildPresenters(phonePresenter, emailPresenter);
    }

    @Override
    public void sendPhoneCode(String nationCode, String phoneNumber, int codeType) {
        phonePresenter.sendPhoneCode(nationCode, phoneNumber, codeType); 
    }

    @Override
    public void sendEmailCode(String email, int codeType) {
        emailPresenter.sendEmailCode(email, codeType);
    }

    @Override
    public void verifyPhoneCode(String nationCode, String phoneNumber, String code, int codeType) {
        phonePresenter.verifyPhoneCode(nationCode, phoneNumber, code, codeType); 
    }

    @Override
    public void verifyEmailCode(String email, String code, int codeType) {
        emailPresenter.verifyEmailCode(email, code, codeType);
    }

    /**
     * Kept to satisfy the email contract; the activity shown calls neither submitEmailBinding nor
     * bindEmail.
     */
    @Override
    public void submitEmailBinding(String email, String code, String password, boolean forgetPassword) {
        emailPresenter.submitEmailBinding(email, code, password, forgetPassword);
    }

    @Override
    public void bindEmail(String email, String code, String password) {
        emailPresenter.bindEmail(email, code, password);
    }
}
