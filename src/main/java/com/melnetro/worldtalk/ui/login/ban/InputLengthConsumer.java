/*
 * Mirrors the appeal input's length into the activity. Whitespace at both ends is trimmed first,
 * so for "  hi " it stores 2 and shows "2/1000".
 */
package com.melnetro.worldtalk.ui.login.ban;

import io.reactivex.functions.Consumer;

class InputLengthConsumer implements Consumer<CharSequence> {

    final AppealActivity activity;

    InputLengthConsumer(AppealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(CharSequence charSequence) throws Exception {
        activity.textLength = charSequence.toString().trim().length();
        activity.mTextNum.setText(activity.textLength + "/1000");
    }
}
