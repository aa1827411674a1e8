/*
 * Reports a tap to the login listener as AuthManager.SMS_LOGIN_TYPE, together with the
 * privacyChecked flag read from AuthManager when the tap happens; a null listener makes the tap a
 * no-op.
 */
package app.auth.onekey;

import android.view.View;

/**
 * Click on the other-number (SMS) login button of the login page.
 */
class LoginOtherPhoneClickListener implements View.OnClickListener {
    final AuthManager owner;
    final AuthManager.OnLoginAuthLisenter listener;

    LoginOtherPhoneClickListener(AuthManager authManager, AuthManager.OnLoginAuthLisenter loginAuthLisenter) {
        this.owner = authManager;
        this.listener = loginAuthLisenter;
    }

    public void onClick(View v) {
        if (this.listener != null) {
            this.listener.onPlatformClick(AuthManager.SMS_LOGIN_TYPE, this.owner.privacyChecked);
        }
    }
}
