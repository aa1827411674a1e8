/*
 * Completes a friend deletion from the chat settings screen. On success it shows a toast, hides
 * the loading indicator, tells the activity the friend was removed and posts that user's id to the
 * IM manager. On failure it uses the base handling, then hides the indicator.
 */
package com.melnetro.worldtalk.ui.chat;

import com.melnetro.worldtalk.huawei.R;

import app.net.ApiCallback;
import app.util.ImManager;

import melnetro.basecode.util.ToastUtil;

class DeleteFriendCallback extends ApiCallback<Void> {
    final ChatSettingActivity activity;

    DeleteFriendCallback(ChatSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(Void data) {
        ToastUtil.showShort(R.string.chat_setting_delete_friend_success);
        activity.dismissLoading();
        activity.onFriendDeleted(activity.userId);
        ImManager.postUserRemark(activity.userId);
    }

    @Override
    public void onFailed(int errCode, String errMsg) {
        super.onFailed(errCode, errMsg);
        activity.dismissLoading();
    }
}
