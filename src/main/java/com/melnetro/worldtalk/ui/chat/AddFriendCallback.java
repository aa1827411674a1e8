/*
 * Reacts to the reply to a friend request sent from the chat settings screen: a toast on success,
 * and on either outcome the loading indicator is dismissed.
 */
package com.melnetro.worldtalk.ui.chat;

import com.melnetro.worldtalk.huawei.R;

import app.net.ApiCallback;

import melnetro.basecode.util.ToastUtil;

class AddFriendCallback extends ApiCallback<String> {
    final ChatSettingActivity activity;

    AddFriendCallback(ChatSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(int errCode, String errMsg) {
        // The base class's failure handling runs before the indicator is dismissed.
        super.onFailed(errCode, errMsg);
        activity.dismissLoading();
    }

    @Override
    public void onSucceed(String data) {
        ToastUtil.showShort(R.string.chat_setting_add_friend_send);
        activity.dismissLoading();
    }
}
