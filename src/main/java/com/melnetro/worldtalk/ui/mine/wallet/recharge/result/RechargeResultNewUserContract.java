/*
 * Merges the phone-binding and email-verification contracts: the presenter interface takes both
 * sets of operations and the view interface takes both sets of callbacks, so one activity and one
 * presenter serve both channels.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.result;

import com.melnetro.worldtalk.ui.mine.wallet.withdraw.bind.phone.WithDrawBindPhoneContract;
import com.melnetro.worldtalk.ui.mine.wallet.withdraw.bind.phone.verifycode.EmailVerifyContract;

public interface RechargeResultNewUserContract {
    interface IRechargeResultNewUser extends WithDrawBindPhoneContract.IWithDrawBindPhone, EmailVerifyContract.ISendEmailVerifyCode {
    }

    interface RechargeResultNewUserView extends WithDrawBindPhoneContract.WithDrawBindPhoneView, EmailVerifyContract.SendEmailVerifyCodeView {
    }
}
