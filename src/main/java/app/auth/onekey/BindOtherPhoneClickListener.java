/*
 * Click handler for the btn_other_pone view on the bind page built in
 * AuthManager.buildBindPhoneUi; it forwards the click to onOtherPhoneClick and does nothing when
 * the listener is null.
 */
package app.auth.onekey;

import android.view.View;

class BindOtherPhoneClickListener implements View.OnClickListener {

    final AuthManager owner;
    final AuthManager.OnBindLisenter listener;

    BindOtherPhoneClickListener(AuthManager authManager, AuthManager.OnBindLisenter bindLisenter) {
        this.owner = authManager;
        this.listener = bindLisenter;
    }

    public void onClick(View v) {
        if (this.listener != null) {
            this.listener.onOtherPhoneClick();
        }
    }
}
