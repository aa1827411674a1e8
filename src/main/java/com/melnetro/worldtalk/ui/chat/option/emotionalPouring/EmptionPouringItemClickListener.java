/*
 * Moves the single selection to the tapped tier. It clears the flag at the activity's stored
 * index, sets it at the tapped position, redraws all cells and records the new index.
 */
package com.melnetro.worldtalk.ui.chat.option.emotionalPouring;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class EmptionPouringItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final EmptionPouringOptionActivity activity;

    EmptionPouringItemClickListener(EmptionPouringOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the already selected item clears and then resets the same flag, so it stays
        // selected.
        activity.beans.get(activity.selectIndex).selected = false;
        activity.beans.get(position).selected = true;
        activity.adapter.notifyDataSetChanged();
        activity.selectIndex = position;
    }
}
