/*
 * Handles the emoji input's reply-cancel event. It closes the comment screen only when the screen
 * was opened to reply to a comment; when commenting on a moment, cancel does nothing here.
 */
package com.melnetro.worldtalk.ui.circle.comment;

import com.melnetro.worldtalk.widget.emoji.EmojiInputView;

class CommentReplyCancelListener implements EmojiInputView.OnReplyCancelListener {

    final TypeCommentTextActivity activity;

    CommentReplyCancelListener(TypeCommentTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        if (activity.comment != null)
            activity.closeActivity();
    }
}
