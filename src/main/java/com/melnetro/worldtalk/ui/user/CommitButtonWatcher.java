package com.melnetro.worldtalk.ui.user;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks the commit button whenever the nickname changes.
 */
class CommitButtonWatcher implements TextWatcher {
    final CompleteActivity activity;

    CommitButtonWatcher(CompleteActivity activity) {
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
        activity.updateCommitButton();
    }
}
