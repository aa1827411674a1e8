/*
 * Turns typed text into a CommentInfo, filled from the activity's state, and hands it to
 * activity.presenter.submitComment. Both send callbacks take the same path and ignore talkId and
 * replyName. When the activity holds a comment, the text becomes a level-2 reply to it. Otherwise
 * it becomes a level-1 comment on the moment.
 */
package com.melnetro.worldtalk.ui.circle.comment;

import android.text.TextUtils;

import com.melnetro.worldtalk.data.CommentInfo;
import com.melnetro.worldtalk.widget.emoji.EmojiInputView;

/**
 * Sends the typed text: a comment on the moment, or a reply when the screen was opened for a
 * comment.
 */
class CommentInputListener implements EmojiInputView.OnEmojiInputListener {

    final TypeCommentTextActivity activity;

    CommentInputListener(TypeCommentTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSend(String replyName, String text) {
        send(text);
    }

    @Override
    public void onReplySend(int talkId, String replyName, String text) {
        send(text);
    }

    private void send(String text) {
        // Nothing is sent for empty text or when the activity's comment type is 0.
        if (TextUtils.isEmpty(text) || activity.getCommentType() == 0) {
            return;
        }
        CommentInfo info = new CommentInfo();
        info.setContent(text);
        info.setDynamicId(activity.getDynamicId());
        info.setUrl(activity.getShareUrl());
        CommentInfo target = activity.comment;
        if (target != null) {
            // A reply to the comment the screen was opened for.
            info.setLevel(2);
            info.setDynamicTalkId(target.getDynamicTalkId());
            info.setReceiveCommentId(target.getId());
            info.setReceiveTalkId(target.getTalkId());
            info.setReceiveName(target.getName());
            info.setReceiveHeadPortrait(target.getHeadPortrait());
            info.setReceiveContent(target.getContent());
            // The target's own one-level id is used when it has one, and otherwise its talkId.
            info.setOneLevelCommendTalkId(target.getOneLevelCommendTalkId() != null
                    ? target.getOneLevelCommendTalkId() : target.getTalkId());
        } else {
            info.setLevel(1);
            // A comment on the moment itself takes the activity's talkId as its dynamic talk id.
            info.setDynamicTalkId(activity.getTalkId());
        }
        activity.presenter.submitComment(info);
    }
}
