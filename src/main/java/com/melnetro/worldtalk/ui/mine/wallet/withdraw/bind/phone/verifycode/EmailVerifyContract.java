package com.melnetro.worldtalk.ui.mine.wallet.withdraw.bind.phone.verifycode;

import app.mvp.LoadableView;

/**
 * Callbacks and requests for email verification codes. ForgetWithdrawPasswordContract combines
 * this contract with the phone contract.
 */
public interface EmailVerifyContract {
    interface SendEmailVerifyCodeView extends LoadableView {
        /**
         * The names with Email let a view that implements both contracts tell email results apart
         * from phone results.
         */
        void startEmailCountdown();

        void openEmailSetPassword();
        void onEmailBound();
    }

    interface ISendEmailVerifyCode {
        void sendEmailCode(String email, int codeType);

        void verifyEmailCode(String email, String code, int codeType);
        /**
         * When forgetPassword is true the request sends mode 2, and when false it sends mode 1.
         */
        void submitEmailBinding(String email, String code, String password, boolean forgetPassword);
        void bindEmail(String email, String code, String password);
    }
}
