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
 * Clickable span over a comment's text that reports the comment as clicked and then asks the
 * adapter's listener to start a reply, drawn in text_dark without an underline.
 */
class ReplyClickSpan extends ClickableSpan {
    final CommentAdapter adapter;
    final CommentInfo info;
    final TextView textView;

    ReplyClickSpan(CommentAdapter adapter, CommentInfo info, TextView textView) {
        this.adapter = adapter;
        this.info = info;
        this.textView = textView;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // onCommentClick runs first, then onCommentReply receives the adapter's anchor comment and
        // position as they stand at the moment of the tap, not when the span was built.
        adapter.commentListener.onCommentClick(this.info);
        adapter.commentListener.onCommentReply(this.info, adapter.anchorComment, adapter.anchorPosition);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(ContextCompat.getColor(textView.getContext(), R.color.text_dark));
        ds.setUnderlineText(false);
    }
}
