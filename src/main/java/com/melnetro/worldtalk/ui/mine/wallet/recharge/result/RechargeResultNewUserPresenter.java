/*
 * Implements the combined contract by forwarding each call to one of two existing presenters:
 * phone operations go to a WithDrawBindPhonePresenter and email operations to an
 * EmailVerifyCodePresenter. Both are built with the same lifecycle owner and registered as child
 * presenters. This class keeps no state beyond those two references.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.result;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.ui.mine.wallet.withdraw.bind.phone.WithDrawBindPhonePresenter;
import com.melnetro.worldtalk.ui.mine.wallet.withdraw.bind.phone.verifycode.EmailVerifyCodePresenter;

import app.mvp.BaseMvpPresenter;

public class RechargeResultNewUserPresenter extends BaseMvpPresenter<RechargeResultNewUserContract.RechargeResultNewUserView> implements RechargeResultNewUserContract.IRechargeResultNewUser {

    private WithDrawBindPhonePresenter phoneDelegate;
    private EmailVerifyCodePresenter emailDelegate;

    public RechargeResultNewUserPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        phoneDelegate = new WithDrawBindPhonePresenter(lifecycleOwner);
        emailDelegate = new EmailVerifyCodePresenter(lifecycleOwner);
        // The delegates are created in the constructor, so every forwarding method below can use
        // them without a null check.
        addChildPresenters(phoneDelegate, emailDelegate);
    }


    @Override
    public void bindPhone(String region, String phone, String message, String uuid) {
        phoneDelegate.bindPhone(region, phone, message, uuid);
    }

    @Override
    public void sendEmailCode(String email, int purpose) {
        emailDelegate.sendEmailCode(email, purpose);
    }

    @Override
    public void bindPhone(String region, String phone, String message, String uuid, boolean successBind) {
        phoneDelegate.bindPhone(region, phone, message, uuid, successBind);
    }

    @Override
    public void verifyEmailCode(String email, String code, int purpose) {
        emailDelegate.verifyEmailCode(email, code, purpose);
    }

    @Override
    public void sendPhoneCode(String region, String phone, int purpose) {
        phoneDelegate.sendPhoneCode(region, phone, purpose);
    }

    @Override
    public void bindEmail(String email, String code, String mobileId) {
        emailDelegate.bindEmail(email, code, mobileId);
    }

    @Override
    public void verifyPhoneCode(String region, String phone, String code, int purpose) {
        phoneDelegate.verifyPhoneCode(region, phone, code, purpose);
    }

    @Override
    public void submitEmailBinding(String email, String message, String uuid, boolean successBind) {
        // The activity calls this from openEmailSetPassword with the email, the code, the imei and
        // the bindSuccess flag.
        emailDelegate.submitEmailBinding(email, message, uuid, successBind);
    }

}
