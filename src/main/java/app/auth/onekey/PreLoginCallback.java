package app.auth.onekey;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.jiguang.verifysdk.api.RequestCallback;

/**
 * Result of number pre-fetching. Success (7000) is passed on through SuccessNotifier on the main
 * thread; any other code becomes onFailed, also on the main thread.
 */
class PreLoginCallback implements RequestCallback<String> {

    static final int CODE_PRE_LOGIN_SUCCESS = 7000;

    final AuthManager owner;
    final AuthManager.OnOneKeyLoginLisenter listener;

    PreLoginCallback(AuthManager authManager, AuthManager.OnOneKeyLoginLisenter oneKeyLoginLisenter) {
        this.owner = authManager;
        this.listener = oneKeyLoginLisenter;
    }

    public void onResult(int code, String content) {
        Log.d(this.owner.logTag, "[preLogin] code = " + code + " result = " + content);
        if (this.listener == null) {
            return;
        }
        if (code == CODE_PRE_LOGIN_SUCCESS) {
            new Handler(Looper.getMainLooper()).post(new SuccessNotifier(this));
        } else {
            new Handler(Looper.getMainLooper()).post(this.listener::onFailed);
        }
    }
}
