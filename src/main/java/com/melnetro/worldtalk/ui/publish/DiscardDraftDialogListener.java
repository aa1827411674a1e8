/*
 * Confirm handler for the discard prompt. It wipes the whole publish cache, broadcasts that the
 * publish state is back to default, then closes the dialog and the publish screen, in that order.
 */
package com.melnetro.worldtalk.ui.publish;

import android.app.Dialog;

import com.melnetro.worldtalk.widget.dialog.CommonDialog;

import app.chat.event.PublishInfoHolder;
import app.picture.style.PublishCache;

import org.greenrobot.eventbus.EventBus;

/**
 * 处理取消提示弹窗
 */
class DiscardDraftDialogListener implements CommonDialog.OnDialogOptionClickListener {

    final PublishActivity activity;

    DiscardDraftDialogListener(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionClick(Dialog dialog) {
        // The cache is cleared before the event is posted, so the draft is already gone when the
        // default state goes out.
        PublishCache.getInstance().clearAll();
        EventBus.getDefault().post(new PublishInfoHolder(PublishCache.PublishStateEnum.DEFAULT));
        dialog.dismiss();
        activity.finish();
    }
}
