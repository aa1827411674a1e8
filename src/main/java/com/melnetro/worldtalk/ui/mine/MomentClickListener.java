/*
 * Opens the moment detail screen with the moment's id when a list item of type 0 is tapped; taps
 * on items of any other type do nothing.
 */
package com.melnetro.worldtalk.ui.mine;

import android.view.View;

import com.melnetro.worldtalk.data.MomentInfo;
import com.melnetro.worldtalk.ui.circle.CircleDetailActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

class MomentClickListener implements BaseQuickAdapter.OnItemClickListener {

    final PersonalInfoActivity activity;

    MomentClickListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item comes from the activity's moment adapter, not from the adapter argument, so
        // position has to be valid for that adapter.
        int type = activity.momentAdapter.getItem(position).getItemType();
        if (type == 0) {
            MomentInfo info = activity.momentAdapter.getItem(position);
            CircleDetailActivity.start(activity, info.getId(), null);
        }
    }
}
