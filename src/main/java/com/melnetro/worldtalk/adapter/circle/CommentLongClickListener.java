/*
 * Forwards a long press on a row of the nested comment list to the owning MomentAdapter's media
 * callback, with the moment row's current adapter position, the pressed view, the comment and its
 * index in the comment list.
 */
package com.melnetro.worldtalk.adapter.circle;

import android.view.View;

import com.melnetro.worldtalk.data.CommentInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

class CommentLongClickListener implements BaseQuickAdapter.OnItemLongClickListener {
    final MomentAdapter owner;
    final CommentAdapter adapter;
    final BaseViewHolder holder;


    CommentLongClickListener(MomentAdapter owner, CommentAdapter adapter, BaseViewHolder holder) {
        this.owner = owner;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        CommentInfo item = this.adapter.getItem(position);
        owner.mediaClickListener.onCommentViewClick(holder.getAdapterPosition(), view, item, position);
        // Returning false leaves the long press unconsumed, so Android may still deliver a click
        // to the row afterwards.
        return false;
    }
}
