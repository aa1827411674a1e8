/*
 * Watcher that drops the reply target once the user deletes into it. When the text becomes shorter
 * than the stored reply length, it clears the reply state, empties the field and notifies the
 * cancel listener.
 */
package com.melnetro.worldtalk.widget.emoji;

import android.text.Editable;
import android.text.TextWatcher;

class InputTextWatcher implements TextWatcher {
    InputTextWatcher(EmojiInputView inputView) {
        this.inputView = inputView;
    }

    final EmojiInputView inputView;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().length() < inputView.replyLength){
            // The reset must come before setText, because setText re-enters this method, and with
            // replyLength at 0 the nested check fails.
            inputView.replyLength = 0;
            inputView.replyName = "";
            inputView.commentInput.setText("");
            if (inputView.replyCancelListener != null){
                inputView.replyCancelListener.onCancel();
            }
        }
    }
}
