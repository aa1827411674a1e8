package com.melnetro.worldtalk.adapter.circle;

import android.view.View;

import com.melnetro.worldtalk.data.CommentInfo;

import e.e.a.a.a.l_2;
import e.e.a.a.a.q_2;

class CommentLongClickListener implements l_2.OnItemLongClickListener {
    final MomentAdapter owner;
    final CommentAdapter adapter;
    final q_2 holder;


    CommentLongClickListener(MomentAdapter owner, CommentAdapter adapter, q_2 holder) {
        this.owner = owner;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean c(l_2 adapter, View view, int position) {
        // The comment comes from the inner adapter; the outer row position is read when the press
        // happens.
        CommentInfo item = this.adapter.getItem(position);
        owner.commentLongClickListener.onLongClick(holder.getAdapterPosition(), view, item, position);
        // Returns false, so the long click is not reported as consumed.
        return false;
    }
}
