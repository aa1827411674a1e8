/*
 * Passes clicks to the activity's option handler and records the tracking event as well, but only
 * when the screen's sourceType is 11.
 */
package com.melnetro.worldtalk.ui.mine;

import android.view.View;

import app.picture.style.UmengHelper;

class ReportOptionClickListener implements View.OnClickListener {

    final PersonalInfoActivity activity;

    ReportOptionClickListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onOptionClick();
        if (activity.sourceType == 11) {
            UmengHelper.trackVideoInvite();
        }
    }
}
