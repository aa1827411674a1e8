package app.auth.onekey;

import android.util.Log;

import cn.jiguang.verifysdk.api.AuthPageEventListener;

/**
 * Page events of the bind page: 1 (page closed) ends the flow with onFinish, 2 (page shown)
 * resets it with onCancel. Other events are only logged.
 */
class BindAuthPageListener extends AuthPageEventListener {

    final AuthManager owner;
    final AuthManager.OnBindLisenter listener;

    BindAuthPageListener(AuthManager authManager, AuthManager.OnBindLisenter bindLisenter) {
        this.owner = authManager;
        this.listener = bindLisenter;
    }

    public void onEvent(int cmd, String msg) {
        Log.d(this.owner.logTag, "bindPhone[onEvent]. [" + cmd + "]message=" + msg);
        if (this.listener == null) {
            return;
        }
        switch (cmd) {
            case 1:
                this.listener.onFinish();
                break;
            case 2:
                this.listener.onCancel();
                break;
            default:
                break;
        }
    }
}
