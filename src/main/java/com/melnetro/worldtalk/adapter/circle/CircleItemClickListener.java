package com.melnetro.worldtalk.adapter.circle;

import android.view.View;

import e.e.a.a.a.l_2;
import e.e.a.a.a.q_2;
import melnetro.basecode.util.Logger;

/**
 * Forwards a tap on an inner comment-list item to the owning moment adapter's media listener.
 */
class CircleItemClickListener implements l_2.OnItemClickListener {
    final MomentAdapter owner;
    final q_2 holder;
    final CommentAdapter commentAdapter;

    CircleItemClickListener(MomentAdapter owner, q_2 holder, CommentAdapter commentAdapter) {
        this.owner = owner;
        this.holder = holder;
        this.commentAdapter = commentAdapter;
    }

    @Override
    public void a(l_2 adapter, View view, int position) {
        Logger.log("---------------->>>");
        // The row position is read from the outer holder at click time. The clicked comment is
        // passed as both item arguments.
        owner.mediaClickListener.onMediaClick(holder.getAdapterPosition(), commentAdapter.getItem(position), position, commentAdapter.getItem(position));
    }
}
