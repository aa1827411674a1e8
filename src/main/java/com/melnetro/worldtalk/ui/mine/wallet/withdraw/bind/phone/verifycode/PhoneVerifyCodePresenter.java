/*
 * Presenter for the phone side of the verify-code flow: each method sends one apiService request
 * through cachedLoadingTransformer and routes its outcome to an observer that updates the attached
 * view.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.bind.phone.verifycode;

import android.annotation.SuppressLint;

import androidx.lifecycle.LifecycleOwner;

import app.mvp.BaseMvpPresenter;

public class PhoneVerifyCodePresenter extends BaseMvpPresenter<PhoneVerifyContract.SendVerifyCodeView>
        implements PhoneVerifyContract.ISendVerifyCode {

    public PhoneVerifyCodePresenter(LifecycleOwner owner) {
        super(owner);
    }

    /**
     * The subscription result is not kept, which the lint suppression covers; the observer alone
     * handles the outcome.
     */
    @SuppressLint("CheckResult")
    @Override
    public void sendPhoneCode(String nationCode, String phoneNumber, int codeType) {
        apiService.sendVerifyCode(nationCode, phoneNumber, codeType)
                .compose(cachedLoadingTransformer())
                .subscribe(new PhoneCodeCountdownObserver(this));
    }

    @Override
    public void verifyPhoneCode(String nationCode, String phoneNumber, String code, int codeType) {
        apiService.verifyPhoneCheck(nationCode, phoneNumber, code, codeType)
                .compose(cachedLoadingTransformer())
                .subscribe(new PhoneOpenSetPasswordObserver(this));
    }
}
