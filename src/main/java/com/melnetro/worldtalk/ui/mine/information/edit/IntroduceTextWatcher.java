/*
 * Hands every finished change of a watched text field to its edit screen, which recounts the
 * remaining characters; the two earlier callbacks are left empty.
 */
package com.melnetro.worldtalk.ui.mine.information.edit;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the remaining-characters counter of the introduce editor up to date.
 */
class IntroduceTextWatcher implements TextWatcher {
    final EditPersonalInformationActivity activity;

    IntroduceTextWatcher(EditPersonalInformationActivity activity) {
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
        // Runs once the edit is applied, so the recount sees the new text.
        activity.updateSignatureCount();
    }
}
