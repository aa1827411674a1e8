/*
 * Forwards the SDK's events for the login page opened by AuthManager.loginAuth to the
 * OnLoginAuthLisenter. Event 1 becomes onPlatformClick with AUTH_CLOSE_TYPE and event 2 becomes
 * onClose. Events 6 and 7 update the manager's shared privacyChecked flag and then call
 * onPrivacyChanged; any other code is ignored.
 */
package app.auth.onekey;

import android.util.Log;

import cn.jiguang.verifysdk.api.AuthPageEventListener;

class AuthPageListener extends AuthPageEventListener{

    final AuthManager owner;
    final AuthManager.OnLoginAuthLisenter listener;

    AuthPageListener(AuthManager authManager, AuthManager.OnLoginAuthLisenter loginAuthLisenter) {
        this.owner = authManager;
        this.listener = loginAuthLisenter;
    }

    public void onEvent(int cmd, String msg) {
        Log.d(this.owner.logTag, "loginAuth[onEvent]. [" + cmd + "]message=" + msg);
        AuthManager.OnLoginAuthLisenter loginAuthLisenter;
        switch (cmd) {
            case 1:
                loginAuthLisenter = this.listener;
                if (loginAuthLisenter != null) {
                    loginAuthLisenter.onPlatformClick(AuthManager.AUTH_CLOSE_TYPE, this.owner.privacyChecked);
                    return;
                }
                return;
            case 2:
                loginAuthLisenter = this.listener;
                if (loginAuthLisenter != null) {
                    loginAuthLisenter.onClose();
                    return;
                }
                return;
            case 6:
            case 7:
                AuthManager manager = this.owner;
                // Event 6 sets the flag to true and event 7 to false. It is stored on the manager
                // even without a listener, so later platform clicks and the next page build see
                // the change.
                manager.privacyChecked = 6 == cmd;
                loginAuthLisenter = this.listener;
                if (loginAuthLisenter != null) {
                    loginAuthLisenter.onPrivacyChanged(manager.privacyChecked);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
