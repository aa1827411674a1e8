/*
 * Forwards every click unchanged to the supplied listener, and does nothing when that listener is
 * null.
 */
package cc.quicklogin.sdk.open;

import android.view.View;

/**
 * @description 委托代理不做定制化
 */
class DelegatingClickListener implements View.OnClickListener {

    final LoginAuthActivity activity;
    final View.OnClickListener listener;

    DelegatingClickListener(LoginAuthActivity activity, View.OnClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
