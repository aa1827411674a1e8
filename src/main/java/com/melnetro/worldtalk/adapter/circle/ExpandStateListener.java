/*
 * Records in MomentAdapter2.expandedStates whether a moment's text was expanded or shrunk, keyed
 * by the holder's adapter position, so convert can restore that state when the row is bound again.
 */
package com.melnetro.worldtalk.adapter.circle;

import com.melnetro.worldtalk.widget.expandle.ExpandableTextView;

import com.chad.library.adapter.base.BaseViewHolder;

// Remembers the expanded state of each item's text by adapter position
class ExpandStateListener implements ExpandableTextView.OnExpandListener {

    final MomentAdapter2 adapter;
    final BaseViewHolder holder;

    ExpandStateListener(MomentAdapter2 momentAdapter2, BaseViewHolder viewHolder) {
        this.adapter = momentAdapter2;
        this.holder = viewHolder;
    }

    @Override
    public void onExpand(ExpandableTextView expandableTextView) {
        // The position is read when the event fires, not when the listener was created.
        this.adapter.expandedStates.put(this.holder.getAdapterPosition(), true);
    }

    @Override
    public void onShrink(ExpandableTextView expandableTextView) {
        this.adapter.expandedStates.put(this.holder.getAdapterPosition(), false);
    }
}
