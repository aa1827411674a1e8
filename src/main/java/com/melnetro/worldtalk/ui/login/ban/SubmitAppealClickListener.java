package com.melnetro.worldtalk.ui.login.ban;

import android.view.View;

import com.melnetro.worldtalk.huawei.R;

import melnetro.basecode.util.ToastUtil;

/**
 * Submit button on the appeal toolbar. The appeal needs some text and, when the video step is on,
 * a watched video (step one) before it is sent.
 */
class SubmitAppealClickListener implements View.OnClickListener {

    final AppealActivity activity;

    SubmitAppealClickListener(AppealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.textLength == 0) {
            ToastUtil.showShort(R.string.appeal_input_empty);
            return;
        }
        if (activity.adState == 0) {
            ToastUtil.showShort(R.string.appeal_watch_video_first);
            return;
        }
        activity.presenter.submitAppeal(activity.mEditInput.getText().toString().trim());
    }
}
