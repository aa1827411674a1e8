/*
 * Click handler for a ForgetOneActivity that opens the feedback screen through
 * FeedbackActivity.startFromForgetPwd, passing the activity as context; the clicked view is
 * ignored.
 */
package com.melnetro.worldtalk.ui.forget;

import android.view.View;

import com.melnetro.worldtalk.ui.set.feedback.FeedbackActivity;

class ForgetOneFeedbackClickListener implements View.OnClickListener  {
    final ForgetOneActivity activity;

    ForgetOneFeedbackClickListener(ForgetOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FeedbackActivity.startFromForgetPwd(activity);
    }
}
