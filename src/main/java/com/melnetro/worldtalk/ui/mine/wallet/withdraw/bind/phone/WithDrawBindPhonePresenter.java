/*
 * Handles the phone screen's server calls. Code sending and checking are passed to a
 * PhoneVerifyCodePresenter registered as a child. Binding is done here with the current access
 * token, and BindPhoneCallback handles success.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.bind.phone;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.app.MyApp;

import app.mvp.BaseMvpPresenter;
import com.melnetro.worldtalk.ui.mine.wallet.withdraw.bind.phone.verifycode.PhoneVerifyCodePresenter;

public class WithDrawBindPhonePresenter extends BaseMvpPresenter<WithDrawBindPhoneContract.WithDrawBindPhoneView>
        implements WithDrawBindPhoneContract.IWithDrawBindPhone {
    private PhoneVerifyCodePresenter model;

    public WithDrawBindPhonePresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        model = new PhoneVerifyCodePresenter(lifecycleOwner);
        addChildPresenter(model);
    }

    @Override
    public void bindPhone(String nationCode, String phone, String verifyCode, String token) {
        // The short form always binds with force set.
        bindPhone(nationCode, phone, verifyCode, token, true);
    }

    @Override
    public void bindPhone(String nationCode, String phone, String verifyCode, String token, boolean force) {
        String accessToken = MyApp.getInstance().getAccessToken();
        // Force maps to 2 and no force to 1; the third argument is sent as null, and the access
        // token is read at the time of each call.
        apiService.bindPhoneEmail(nationCode, phone, null, verifyCode, accessToken, force ? 2 : 1, token)
        .compose(cachedLoadingTransformer())
        .subscribe(new BindPhoneCallback(this, phone));
    }

    @Override
    public void sendPhoneCode(String nationCode, String phone, int verifyCodeType) {
        model.sendPhoneCode(nationCode, phone, verifyCodeType);
    }

    @Override
    public void verifyPhoneCode(String nationCode, String phone, String verifyCode, int verifyCodeType) {
        model.verifyPhoneCode(nationCode, phone, verifyCode, verifyCodeType);
    }
}
