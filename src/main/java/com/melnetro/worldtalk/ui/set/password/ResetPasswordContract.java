/*
 * Pairs the password screen's success callback with the presenter call that takes the old and the
 * new password.
 */
package com.melnetro.worldtalk.ui.set.password;

import app.mvp.LoadableView;

public interface ResetPasswordContract {
    interface ResetPasswordView extends LoadableView {

        void onChangePasswordSuccess();
    }

    interface IResetPassword {
        void resetPassword(String oldPassword, String newPassword);
    }
}
