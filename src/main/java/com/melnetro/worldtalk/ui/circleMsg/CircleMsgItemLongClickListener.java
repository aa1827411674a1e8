package com.melnetro.worldtalk.ui.circleMsg;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetro.worldtalk.data.CircleMessageInfo;

/**
 * Long-press on a message list item: passes the item and the pressed view to the activity through
 * showItemMenu.
 */
class CircleMsgItemLongClickListener implements BaseQuickAdapter.OnItemLongClickListener {
    final CircleMsgActivity activity;

    CircleMsgItemLongClickListener(CircleMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        CircleMessageInfo info = (CircleMessageInfo) adapter.getItem(position);
        activity.showItemMenu(info, view);
        // Returning false leaves the long-click unconsumed.
        return false;
    }
}
