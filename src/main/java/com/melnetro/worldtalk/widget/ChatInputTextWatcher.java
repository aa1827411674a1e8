/*
 * Keeps the send button in step with the text: the shared sendEnabled flag and the button icon
 * both follow whether the input is non-empty.
 */
package com.melnetro.worldtalk.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.melnetro.worldtalk.huawei.R;

class ChatInputTextWatcher implements TextWatcher {

    final ChatInputView chatInput;

    ChatInputTextWatcher(ChatInputView chatInput) {
        this.chatInput = chatInput;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The flag lives on ChatInputView, so its other code reads the same value; any non-empty
        // text, including spaces, enables sending.
        chatInput.sendEnabled = s != null && s.length() > 0;
        chatInput.sendButton.setImageResource(chatInput.sendEnabled ? R.mipmap.ic_chat_input_send_enable : R.mipmap.ic_chat_input_send_disable);

        // onTextInput fires on every change that leaves some text, not once per typing session.
        if (chatInput.sendEnabled) {
            chatInput.chatView.onTextInput();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
