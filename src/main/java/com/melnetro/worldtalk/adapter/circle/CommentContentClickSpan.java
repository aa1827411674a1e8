/*
 * Clickable span over a comment's content text: a tap reports the comment as clicked and then as a
 * reply target, and the text is drawn in text_dark without the default link underline.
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
 * 内容点击
 */
class CommentContentClickSpan extends ClickableSpan {

    final CommentAdapter2 adapter;
    final CommentInfo comment;
    final TextView textView;

    CommentContentClickSpan(CommentAdapter2 commentAdapter2, CommentInfo commentInfo, TextView textView) {
        this.adapter = commentAdapter2;
        this.comment = commentInfo;
        this.textView = textView;
    }

    @Override
    public void onClick(@NonNull View view) {
        // targetComment and targetPosition are read from the adapter at click time, not captured
        // when the span was built.
        this.adapter.commentListener.onCommentClick(this.comment);
        this.adapter.commentListener.onCommentReply(this.comment, this.adapter.targetComment, this.adapter.targetPosition);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint textPaint) {
        // super applies the default link color and underline first, and the two calls after it
        // override both.
        super.updateDrawState(textPaint);
        textPaint.setColor(ContextCompat.getColor(this.textView.getContext(), R.color.text_dark));
        textPaint.setUnderlineText(false);
    }
}
