/*
 * Retry button for the warning lookup. It hides the error layout first, then, through the owning
 * WarningObserver's activity, requests the Rong warning again with the access token and the peer's
 * talk id.
 */
package com.melnetro.worldtalk.ui.chat;

import android.view.View;

import com.melnetro.worldtalk.app.MyApp;

class RetryClickListener implements View.OnClickListener {
    final WarningObserver warningObserver;

    RetryClickListener(WarningObserver warningObserver) {
        this.warningObserver = warningObserver;
    }

    public void onClick(View v) {
        warningObserver.activity.errorLayout.setVisibility(View.GONE);
        warningObserver.activity.insertRongWarning(MyApp.getInstance().getAccessToken(), warningObserver.activity.userInfo.getTalkId());
    }
}
