/*
 * Sets the comment's expanded flag first and then calls the owning MomentAdapter's comment
 * callback with the holder's current adapter position, so the handler receives a comment already
 * marked.
 */
package com.melnetro.worldtalk.adapter.circle;

import android.view.View;

import com.melnetro.worldtalk.data.CommentInfo;

import com.chad.library.adapter.base.BaseViewHolder;

class ExpandCommentClickListener implements View.OnClickListener {
    final MomentAdapter owner;
    final CommentInfo comment;
    final BaseViewHolder holder;


    ExpandCommentClickListener(MomentAdapter owner, CommentInfo comment, BaseViewHolder holder) {
        this.owner = owner;
        this.comment = comment;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        comment.setMore(true);
        owner.commentClickListener.onCommentItemClick(holder.getAdapterPosition(), comment);
    }
}
