/*
 * Text watcher that keeps the comment field of an EmojiInputView within a length limit while the
 * user types. After each change it reads the field's full text, and if the helper reports the
 * limit exceeded, it replaces the text with the cut version.
 */
package com.melnetro.worldtalk.widget.emoji;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.util.EllipsisUtils;

class EmojiLimitWatcher implements TextWatcher {
    final EmojiInputView inputView;
    final int limit;

    EmojiLimitWatcher(EmojiInputView inputView, int limit) {
        this.inputView = inputView;
        this.limit = limit;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String content = inputView.commentInput.getText().toString();
        if (!TextUtils.isEmpty(content) && EllipsisUtils.exceedsLimit(content, limit)) {
            content = EllipsisUtils.cutToLimit(content, limit);
            inputView.commentInput.setText(content);
            // setText moves the cursor to the start, so it is put back at the end of the shortened
            // text.
            inputView.commentInput.setSelection(inputView.commentInput.length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
