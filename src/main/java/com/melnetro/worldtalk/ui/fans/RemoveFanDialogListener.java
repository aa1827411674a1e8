/*
 * Confirm handler for the delete-fans dialog, built for one row. On confirm it sends cancelLike
 * for the fan's talkId through the activity's CircleModel. RemoveFanCallback then finds the row by
 * looking the FansInfo up in the adapter data, not by the stored position.
 */
package com.melnetro.worldtalk.ui.fans;

import com.melnetro.worldtalk.data.FansInfo;
import com.melnetro.worldtalk.widget.dialog.DeleteFansDialog;

class RemoveFanDialogListener implements DeleteFansDialog.OnClickLisenter {

    final FansListActivity activity;
    final FansInfo fansInfo;
    final com.chad.library.adapter.base.BaseQuickAdapter adapter;
    final int position;

    RemoveFanDialogListener(FansListActivity activity, FansInfo fansInfo, com.chad.library.adapter.base.BaseQuickAdapter adapter, int position) {
        this.activity = activity;
        this.fansInfo = fansInfo;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        // 移除粉丝
        activity.addDisposable(activity.fansApi.cancelLike(fansInfo.getTalkId(), new RemoveFanCallback(this)));
    }
}
