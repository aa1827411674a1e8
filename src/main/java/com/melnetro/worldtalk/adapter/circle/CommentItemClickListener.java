/*
 * Forwards a tapped comment row to MomentAdapter2's commentClickListener as an onCommentClick
 * call; nothing happens while that listener is unset.
 */
package com.melnetro.worldtalk.adapter.circle;

import android.view.View;

import com.melnetro.worldtalk.data.CommentInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;

// Forwards a click on a comment row to the moment adapter's comment listener
class CommentItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final MomentAdapter2 adapter;

    CommentItemClickListener(MomentAdapter2 momentAdapter2) {
        this.adapter = momentAdapter2;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (this.adapter.commentClickListener != null) {
            // The listener field is read at tap time, so setCommentClickListener can be called
            // after the rows are bound.
            this.adapter.commentClickListener.onCommentClick((CommentInfo) baseQuickAdapter.getItem(position));
        }
    }
}
