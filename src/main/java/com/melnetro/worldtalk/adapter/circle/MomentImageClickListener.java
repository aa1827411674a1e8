/*
 * Opens ImageScanActivity on a tap in a moment's image grid, starting at the tapped position
 * within that moment's images.
 */
package com.melnetro.worldtalk.adapter.circle;

import android.content.Context;
import android.view.View;

import com.melnetro.worldtalk.data.MomentInfo;
import com.melnetro.worldtalk.ui.image.ImageScanActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

// Opens the image viewer at the clicked image of a moment
class MomentImageClickListener implements BaseQuickAdapter.OnItemClickListener {

    final MomentAdapter adapter;
    final Context context;
    final MomentInfo moment;

    MomentImageClickListener(MomentAdapter momentAdapter, Context context, MomentInfo momentInfo) {
        this.adapter = momentAdapter;
        this.context = context;
        this.moment = momentInfo;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // getImages is read at tap time from the moment captured at construction, so the grid's
        // item order must match that list for the position to hit the right image.
        ImageScanActivity.start(this.context, this.moment.getImages(), this.moment.getId(), position, true);
    }
}
