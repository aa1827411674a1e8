/*
 * Merges the phone and email contracts so one view and one presenter serve both code paths; a view
 * implementing ForgetWithdrawPasswordView must handle both sets of callbacks.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.forgetpassword;

import com.melnetro.worldtalk.ui.mine.wallet.withdraw.bind.phone.verifycode.EmailVerifyContract;
import com.melnetro.worldtalk.ui.mine.wallet.withdraw.bind.phone.verifycode.PhoneVerifyContract;

public interface ForgetWithdrawPasswordContract {
    interface ForgetWithdrawPasswordView extends PhoneVerifyContract.SendVerifyCodeView,EmailVerifyContract.SendEmailVerifyCodeView {

    }


    interface IForgetWithdrawPassword extends PhoneVerifyContract.ISendVerifyCode,EmailVerifyContract.ISendEmailVerifyCode {

    }
}
