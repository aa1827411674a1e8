package app.auth.onekey;

import android.content.Context;
import android.view.View;

import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;

/**
 * Click on the third-party row as a whole; its buttons have their own listeners, so nothing is
 * done here.
 */
class LoginViewClickCallback implements JVerifyUIClickCallback {
    final AuthManager owner;

    LoginViewClickCallback(AuthManager authManager) {
        this.owner = authManager;
    }

    public void onClicked(Context context, View view) {
    }
}
