/*
 * Click handler that opens CircleOptionActivity from CircleDetailActivity for one moment, passing
 * 1002 together with the MomentInfo it was created with.
 */
package com.melnetro.worldtalk.ui.circle;

import android.view.View;

import com.melnetro.worldtalk.data.MomentInfo;
import com.melnetro.worldtalk.ui.circle.option.CircleOptionActivity;

class CircleDetailOptionListener implements View.OnClickListener {

    final CircleDetailActivity activity;
    final MomentInfo moment;

    CircleDetailOptionListener(CircleDetailActivity act, MomentInfo m) {
        this.activity = act;
        this.moment = m;
    }

    @Override
    public void onClick(View v) {
        CircleOptionActivity.start(activity, 1002, moment);
    }
}
