/*
 * Applies the result of a follow toggle to one row. On success it stores the given isConcern on
 * the FansInfo and rebinds that row. A value of 0 shows the focused toast and adds the talkId to
 * UserCache's recent list. Any other value shows the unfollow toast and removes the talkId.
 */
package com.melnetro.worldtalk.ui.fans;

import com.melnetro.worldtalk.data.FansInfo;
import com.melnetro.worldtalk.huawei.R;

import app.apollo.UserCache;
import app.net.ApiCallback;

import melnetro.basecode.util.ToastUtil;

class FollowCallback extends ApiCallback<Void> {

    final FansListActivity activity;
    final FansInfo fansInfo;
    final int isConcern;
    final com.chad.library.adapter.base.BaseQuickAdapter adapter;
    final int position;

    FollowCallback(FansListActivity activity, FansInfo fansInfo, int isConcern, com.chad.library.adapter.base.BaseQuickAdapter adapter, int position) {
        this.activity = activity;
        this.fansInfo = fansInfo;
        this.isConcern = isConcern;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSucceed(Void response) {
        // The row changes only here, after the request succeeds, so a failed request leaves the
        // toggle as it was.
        fansInfo.setIsConcern(isConcern);
        adapter.notifyItemChanged(position);
        if (isConcern == 0) {
            ToastUtil.showShort(R.string.personal_info_friend_focused);
            UserCache.addRecentTalkId(fansInfo.getTalkId());
        } else {
            ToastUtil.showShort(R.string.share_un_focus);
            UserCache.removeRecentTalkId(fansInfo.getTalkId());
        }
    }
}
