package app.auth.onekey;

import android.content.Context;
import android.view.View;

import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;

/**
 * Click on the other-number view of the login page; its button has its own listener, so nothing
 * is done here.
 */
class OtherPhoneCallback implements JVerifyUIClickCallback {
    final AuthManager owner;

    OtherPhoneCallback(AuthManager authManager) {
        this.owner = authManager;
    }

    public void onClicked(Context context, View view) {
    }
}
