/*
 * Turns the SDK's token result into a single value for OnGetTokenLinenter: the content for code
 * 2000, null for any other code, so the caller can't tell failures apart and only the log line
 * keeps the code. The listener runs on whatever thread delivers the result, with no post to the
 * main looper.
 */
package app.auth.onekey;

import android.util.Log;

import cn.jiguang.verifysdk.api.VerifyListener;

/**
 * Result of a token request: the token on success (2000), null for any other code.
 */
class TokenCallback implements VerifyListener {

    static final int CODE_TOKEN_SUCCESS = 2000;

    final AuthManager owner;
    final AuthManager.OnGetTokenLinenter listener;

    TokenCallback(AuthManager authManager, AuthManager.OnGetTokenLinenter getTokenLinenter) {
        this.owner = authManager;
        this.listener = getTokenLinenter;
    }

    public void onResult(int code, String content, String operator) {
        Log.d(this.owner.logTag, "getToken code = " + code + " content = " + content + " operator = " + operator);
        if (this.listener != null) {
            this.listener.onResult(code == CODE_TOKEN_SUCCESS ? content : null);
        }
    }
}
