package app.auth.onekey;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.jiguang.verifysdk.api.VerifyListener;

/**
 * Result of one-key login, passed on on the main thread. Success (6000) hands over the login
 * token; a user cancel (6002) closes; any other code is an error with its code and message.
 */
class LoginAuthCallback implements VerifyListener {

    static final int CODE_LOGIN_SUCCESS = 6000;
    static final int CODE_LOGIN_CANCEL = 6002;

    final AuthManager owner;
    final AuthManager.OnLoginAuthLisenter listener;

    LoginAuthCallback(AuthManager authManager, AuthManager.OnLoginAuthLisenter loginAuthLisenter) {
        this.owner = authManager;
        this.listener = loginAuthLisenter;
    }

    public void onResult(int code, String content, String operator) {
        Log.d(this.owner.logTag, "loginAuth[onResult] code = " + code + " content = " + content + " operator = " + operator);
        if (this.listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (code == CODE_LOGIN_SUCCESS) {
                this.listener.onSuccess2(content);
            } else if (code == CODE_LOGIN_CANCEL) {
                this.listener.onClose();
            } else {
                this.listener.onError("code=" + code + " msg=" + content);
            }
        });
    }
}
