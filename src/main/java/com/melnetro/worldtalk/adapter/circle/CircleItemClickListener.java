package com.melnetro.worldtalk.adapter.circle;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import melnetro.basecode.util.Logger;

/**
 * Forwards a tap on a row of a nested comment list to the owning MomentAdapter's
 * mediaClickListener, together with the outer row's position and the tapped comment.
 */
class CircleItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final MomentAdapter owner;
    final BaseViewHolder holder;
    final CommentAdapter commentAdapter;

    CircleItemClickListener(MomentAdapter owner, BaseViewHolder holder, CommentAdapter commentAdapter) {
        this.owner = owner;
        this.holder = holder;
        this.commentAdapter = commentAdapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Logger.log("---------------->>>");
        // The outer position is read when the tap happens, and the same comment from the inner
        // adapter is passed as both the second and fourth argument.
        owner.mediaClickListener.onCommentReplyClick(holder.getAdapterPosition(), commentAdapter.getItem(position), position, commentAdapter.getItem(position));
    }
}
