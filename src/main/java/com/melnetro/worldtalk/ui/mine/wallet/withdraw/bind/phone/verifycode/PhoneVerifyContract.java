/*
 * Phone verify-code contract: the presenter sends or checks a code, and the view answers a sent
 * code with startCountdown and a passed check with openSetPassword.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.bind.phone.verifycode;

import app.mvp.LoadableView;

public interface PhoneVerifyContract {
    interface SendVerifyCodeView extends LoadableView {
        void startCountdown();
        void openSetPassword();
    }

    interface ISendVerifyCode {

        void sendPhoneCode(String nationCode, String phoneNumber, int codeType);

        void verifyPhoneCode(String nationCode, String phoneNumber, String code, int codeType);

    }
}
