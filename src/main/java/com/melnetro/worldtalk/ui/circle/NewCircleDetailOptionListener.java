/*
 * Click handler that opens CircleOptionActivity from NewCircleDetailActivity for one moment,
 * passing 1002 together with the MomentInfo the listener was created with.
 */
package com.melnetro.worldtalk.ui.circle;

import android.view.View;

import com.melnetro.worldtalk.data.MomentInfo;
import com.melnetro.worldtalk.ui.circle.option.CircleOptionActivity;

class NewCircleDetailOptionListener implements View.OnClickListener {

    final NewCircleDetailActivity activity;
    final MomentInfo moment;

    NewCircleDetailOptionListener(NewCircleDetailActivity act, MomentInfo m) {
        this.activity = act;
        this.moment = m;
    }

    @Override
    public void onClick(View v) {
        CircleOptionActivity.start(activity, 1002, moment);
    }
}
