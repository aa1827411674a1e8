/*
 * Passes a tap to the login listener as AuthManager.EMAIL_LOGIN_TYPE with AuthManager's
 * privacyChecked flag as it stands at tap time; without a listener the tap does nothing.
 */
package app.auth.onekey;

import android.view.View;

/**
 * Click on the email login button of the login page.
 */
class EmailClickListener implements View.OnClickListener {
    final AuthManager owner;
    final AuthManager.OnLoginAuthLisenter listener;

    EmailClickListener(AuthManager authManager, AuthManager.OnLoginAuthLisenter loginAuthLisenter) {
        this.owner = authManager;
        this.listener = loginAuthLisenter;
    }

    public void onClick(View v) {
        if (this.listener != null) {
            this.listener.onPlatformClick(AuthManager.EMAIL_LOGIN_TYPE, this.owner.privacyChecked);
        }
    }
}
