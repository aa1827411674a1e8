package app.auth.onekey;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.jiguang.verifysdk.api.VerifyListener;

/**
 * Result of the bind-phone page, passed on on the main thread: success (6000) gives the token
 * of the number to bind; a user cancel (6002) and every other code become onFailed2.
 */
class BindLoginCallback implements VerifyListener {

    final AuthManager owner;
    final AuthManager.OnBindLisenter listener;

    BindLoginCallback(AuthManager authManager, AuthManager.OnBindLisenter bindLisenter) {
        this.owner = authManager;
        this.listener = bindLisenter;
    }

    public void onResult(int code, String content, String operator) {
        Log.d(this.owner.logTag, "bindPhone[onResult] code = " + code + " content = " + content + " operator = " + operator);
        if (this.listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (code == LoginAuthCallback.CODE_LOGIN_SUCCESS) {
                this.listener.onBindSuccess(content);
            } else {
                this.listener.onFailed2();
            }
        });
    }
}
