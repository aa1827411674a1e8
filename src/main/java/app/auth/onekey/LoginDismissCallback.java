package app.auth.onekey;

import android.util.Log;

import cn.jiguang.verifysdk.api.RequestCallback;

/**
 * Answer to closing an open auth page before a new login page is set up; only logged.
 */
class LoginDismissCallback implements RequestCallback<String> {

    final AuthManager owner;

    LoginDismissCallback(AuthManager authManager) {
        this.owner = authManager;
    }

    public void onResult(int code, String msg) {
        Log.d(this.owner.logTag, "loginAuth[dismiss] code = " + code + " msg = " + msg);
    }
}
