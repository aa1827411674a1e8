package app.auth.onekey;

import android.util.Log;

import cn.jiguang.verifysdk.api.RequestCallback;

/**
 * Answer to closing an open auth page before the bind page is set up; only logged.
 */
class BindDismissCallback implements RequestCallback<String> {

    final AuthManager owner;

    BindDismissCallback(AuthManager authManager) {
        this.owner = authManager;
    }

    public void onResult(int code, String msg) {
        Log.d(this.owner.logTag, "bindPhone[dismiss] code = " + code + " msg = " + msg);
    }
}
