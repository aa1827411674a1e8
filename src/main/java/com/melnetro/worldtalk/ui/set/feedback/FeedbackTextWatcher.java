package com.melnetro.worldtalk.ui.set.feedback;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.melnetro.worldtalk.huawei.R;

/**
 * Shows the clear button and the toolbar's submit text only while the feedback field has text.
 */
class FeedbackTextWatcher implements TextWatcher {
    final FeedbackActivity activity;

    FeedbackTextWatcher(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean hasText = !TextUtils.isEmpty(s);
        activity.mViewDelete.setVisibility(hasText ? View.VISIBLE : View.GONE);
        if (hasText) {
            activity.mToolbar.setRightText(R.string.feedback_submit);
        } else {
            activity.mToolbar.setRightTextVisible(false);
        }
    }
}
