/*
 * Click handler that opens the shared footprint screen as a new activity, with no extras in the
 * intent.
 */
package com.melnetro.worldtalk.ui.mine;

import android.content.Intent;
import android.view.View;

import com.melnetro.worldtalk.share.FootPrintSharedActivity;

class FootPrintClickListener implements View.OnClickListener {

    final PersonalInfoActivity activity;

    FootPrintClickListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, FootPrintSharedActivity.class));
    }

}
