/*
 * Click handler for btn_huawei in the login page's third-party row. It reports HUAWEI_LOGIN_TYPE
 * (23) and the manager's privacyChecked, read at click time, to onPlatformClick, and does nothing
 * when the listener is null.
 */
package app.auth.onekey;

import android.view.View;

class HuaweiClickListener implements View.OnClickListener {

    final AuthManager owner;
    final AuthManager.OnLoginAuthLisenter listener;

    HuaweiClickListener(AuthManager authManager, AuthManager.OnLoginAuthLisenter loginAuthLisenter) {
        this.owner = authManager;
        this.listener = loginAuthLisenter;
    }

    public void onClick(View v) {
        if (this.listener != null) {
            this.listener.onPlatformClick(AuthManager.HUAWEI_LOGIN_TYPE, this.owner.privacyChecked);
        }
    }
}
