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
 * Clickable span over a comment author's name; a tap reports the author's talk id and the comment
 * to the adapter's commentListener, drawn bold in text_dark1 without an underline.
 */
class TalkClickSpan extends ClickableSpan {
    final CommentAdapter adapter;
    final CommentInfo info;
    final TextView textView;

    TalkClickSpan(CommentAdapter adapter, CommentInfo info, TextView textView) {
        this.adapter = adapter;
        this.info = info;
        this.textView = textView;
    }

    @Override
    public void onClick(@NonNull View widget) {
        adapter.commentListener.onCommentUserClick(this.info.getTalkId(), this.info);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(ContextCompat.getColor(textView.getContext(), R.color.text_dark1));
        // Fake bold sets the name apart from the reply text, which ReplyClickSpan draws in
        // text_dark without bold.
        ds.setFakeBoldText(true);
        ds.setUnderlineText(false);
    }
}
