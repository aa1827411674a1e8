/*
 * Clickable span over the "@receiver" part of a reply; a tap sends the receiver's talk id and the
 * comment to onCommentUserClick, and the name is drawn in circle_comment_replay_name with no
 * underline.
 */
package com.melnetro.worldtalk.adapter.circle;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.melnetro.worldtalk.data.CommentInfo;
import com.melnetro.worldtalk.huawei.R;

/**
 * 回复的用户昵称点击
 */
class ReplyNameClickSpan extends ClickableSpan {

    final CommentAdapter2 adapter;
    final CommentInfo comment;
    final TextView textView;

    ReplyNameClickSpan(CommentAdapter2 commentAdapter2, CommentInfo commentInfo, TextView textView) {
        this.adapter = commentAdapter2;
        this.comment = commentInfo;
        this.textView = textView;
    }

    @Override
    public void onClick(@NonNull View view) {
        // The comment passed is the reply itself, not the comment being replied to, so listeners
        // should use the talk id argument to find the user.
        this.adapter.commentListener.onCommentUserClick(this.comment.getReceiveTalkId(), this.comment);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setColor(ContextCompat.getColor(this.textView.getContext(), R.color.circle_comment_replay_name));
        textPaint.setUnderlineText(false);
    }
}
