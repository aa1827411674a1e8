/*
 * Back-button handler that calls the activity's onBackClicked before finish(), so the callback
 * runs before the page closes.
 */
package cc.quicklogin.sdk.open;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final LoginAuthActivity activity;

    BackClickListener(LoginAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackClicked();
        activity.finish();
    }
}
