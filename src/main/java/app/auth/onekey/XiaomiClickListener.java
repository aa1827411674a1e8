/*
 * Sends a tap to the login listener as AuthManager.XIAOMI_LOGIN_TYPE plus AuthManager's current
 * privacyChecked value; if no listener was given, the tap is ignored.
 */
package app.auth.onekey;

import android.view.View;

/**
 * Click on the Xiaomi login button of the login page.
 */
class XiaomiClickListener implements View.OnClickListener {
    final AuthManager owner;
    final AuthManager.OnLoginAuthLisenter listener;

    XiaomiClickListener(AuthManager authManager, AuthManager.OnLoginAuthLisenter loginAuthLisenter) {
        this.owner = authManager;
        this.listener = loginAuthLisenter;
    }

    public void onClick(View v) {
        if (this.listener != null) {
            this.listener.onPlatformClick(AuthManager.XIAOMI_LOGIN_TYPE, this.owner.privacyChecked);
        }
    }
}
