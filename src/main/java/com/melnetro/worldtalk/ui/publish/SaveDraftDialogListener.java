/*
 * Confirm handler for the save-draft prompt. It stores the current items and a PublishInfo built
 * from the screen's permission, text and address, resets the publish state to default both in the
 * cache and by event, then closes the dialog and the screen.
 */
package com.melnetro.worldtalk.ui.publish;

import android.app.Dialog;

import com.melnetro.worldtalk.data.PublishInfo;
import com.melnetro.worldtalk.widget.dialog.CommonDialog;

import app.chat.event.PublishInfoHolder;
import app.picture.style.PublishCache;

import org.greenrobot.eventbus.EventBus;

/**
 * 处理草稿保存弹窗
 */
class SaveDraftDialogListener implements CommonDialog.OnDialogOptionClickListener {

    final PublishActivity activity;

    SaveDraftDialogListener(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionClick(Dialog dialog) {
        // 保存草稿箱
        PublishCache.getInstance().savePublishItems(activity.publishItems);
        // 保存发布信息
        PublishInfo savePublishInfo = new PublishInfo();
        // The permission comes from the moment being edited, while text and address are read from
        // the screen.
        savePublishInfo.setPermission(activity.momentInfo.getPermission());
        savePublishInfo.setContent(activity.getContent());
        savePublishInfo.setAddress(activity.getAddress());
        PublishCache.getInstance().savePublishInfo(savePublishInfo);
        // 修改发布状态为默认
        PublishCache.getInstance().setPublishState(PublishCache.PublishStateEnum.DEFAULT);
        EventBus.getDefault().post(new PublishInfoHolder(PublishCache.PublishStateEnum.DEFAULT));
        dialog.dismiss();
        // Finish comes last, after everything has been read from the activity.
        activity.finish();
    }
}
