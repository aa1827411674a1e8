/*
 * Extends the shared verify-code contracts: the view also learns of a successful bind, and the
 * presenter can bind a phone with or without the force flag.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.bind.phone;

import com.melnetro.worldtalk.ui.mine.wallet.withdraw.bind.phone.verifycode.PhoneVerifyContract;

public interface WithDrawBindPhoneContract {
    interface WithDrawBindPhoneView extends PhoneVerifyContract.SendVerifyCodeView {
        void onBindSuccess();
    }

    interface IWithDrawBindPhone extends PhoneVerifyContract.ISendVerifyCode{
        void bindPhone(String nationCode, String phone, String verifyCode, String token);
        void bindPhone(String nationCode, String phone, String verifyCode, String token, boolean force);
    }
}
