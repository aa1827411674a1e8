/*
 * Focus handler for the password field. When clearing is enabled, the clear button shows only
 * while the field has focus and holds text.
 */
package com.melnetro.worldtalk.ui.bind;

import android.text.TextUtils;
import android.view.View;

class PasswordFocusListener implements View.OnFocusChangeListener {
    final BindAccountDialogActivity activity;

    PasswordFocusListener(BindAccountDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!activity.cleanPasswordEnabled) return;

        boolean showCleanButton = !TextUtils.isEmpty(activity.etLoginPassword.getText().toString())
                && hasFocus;
        // INVISIBLE keeps the button's space, so the layout does not shift when the button
        // toggles.
        activity.mCleanPassword.setVisibility(showCleanButton ? View.VISIBLE : View.INVISIBLE);
    }
}
