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
 * Clickable span over the receiver's name in a comment line; a tap reports the comment's receiver
 * id and the comment to the adapter's commentListener, drawn in match_flag_6 without an underline.
 */
class ReceiverTalkClickSpan extends ClickableSpan {
    final CommentAdapter adapter;
    final CommentInfo info;
    final TextView textView;

    ReceiverTalkClickSpan(CommentAdapter adapter, CommentInfo info, TextView textView) {
        this.adapter = adapter;
        this.info = info;
        this.textView = textView;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // Uses the receiver id, unlike TalkClickSpan which passes the author id to the same
        // callback.
        adapter.commentListener.onCommentUserClick(info.getReceiveTalkId(), info);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // The color is resolved from the text view's context at draw time, after the default link
        // style from super.
        ds.setColor(ContextCompat.getColor(textView.getContext(), R.color.match_flag_6));

        ds.setUnderlineText(false);
    }
}
