/*
 * The JVerifyUIClickCallback registered with the bind page's close icon; it holds the manager, and
 * its onClicked body is empty.
 */
package app.auth.onekey;

import android.content.Context;
import android.view.View;

import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;

class CloseIconClickCallback implements JVerifyUIClickCallback {

    final AuthManager owner;

    CloseIconClickCallback(AuthManager authManager) {
        this.owner = authManager;
    }

    public void onClicked(Context context, View view) {
    }
}
