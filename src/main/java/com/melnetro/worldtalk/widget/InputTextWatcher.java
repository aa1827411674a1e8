package com.melnetro.worldtalk.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入框监听
 */
class InputTextWatcher implements TextWatcher {

    final VideoChatInputView inputView;

    InputTextWatcher(VideoChatInputView videoChatInputView) {
        this.inputView = videoChatInputView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // internalSending is true exactly when the field holds at least one character, and
        // clearing the text sets it back to false.
        inputView.internalSending = s != null && s.length() > 0;
        if (inputView.internalSending) {
            // onTyping fires on every change that leaves text in the field, not once per burst of
            // typing. chatListener is not null-checked, so it must be set before any text is
            // entered.
            inputView.chatListener.onTyping();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
