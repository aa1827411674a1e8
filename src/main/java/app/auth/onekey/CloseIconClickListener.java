/*
 * View click listener set on the bind page's close icon; its onClick body is empty.
 */
package app.auth.onekey;

import android.view.View;

class CloseIconClickListener implements View.OnClickListener {

    final AuthManager owner;

    CloseIconClickListener(AuthManager authManager) {
        this.owner = authManager;
    }

    public void onClick(View v) {
    }
}
