/*
 * Completes a follow or unfollow started by followUser. On success it flips the moment's
 * isConcern, posts the moment on the default EventBus, and updates the recent talk-id cache with a
 * toast. Progress is dismissed on success and on failure.
 */
package com.melnetro.worldtalk.ui.circle;

import com.melnetro.worldtalk.data.MomentInfo;
import com.melnetro.worldtalk.huawei.R;

import app.apollo.UserCache;
import app.chat.event.MomentEventHolder;
import app.net.ApiCallback;
import melnetro.basecode.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

class FollowCallback extends ApiCallback<Void> {
    final CircleBasePresenter<?> presenter;
    final MomentInfo moment;

    FollowCallback(CircleBasePresenter<?> presenter, MomentInfo moment) {
        this.presenter = presenter;
        this.moment = moment;
    }

    @Override
    public void onSucceed(Void data) {
        super.onSucceed(data);
        presenter.view.dismissProgress();
        // isConcern flips between 0 and 1. A moment with isConcern 1 was sent focus 1 and becomes
        // 0, which adds its talk id and shows personal_info_friend_focused. A moment with
        // isConcern 0 becomes 1, which removes its talk id and shows share_un_focus.
        moment.setIsConcern(moment.getIsConcern() == 0 ? 1 : 0);
        EventBus.getDefault().post(new MomentEventHolder(moment, true));
        if (moment.getIsConcern() == 0) {
            UserCache.addRecentTalkId(moment.getTalkId());
            ToastUtil.showShort(R.string.personal_info_friend_focused);
        } else {
            UserCache.removeRecentTalkId(moment.getTalkId());
            ToastUtil.showShort(R.string.share_un_focus);
        }
    }

    @Override
    public void onFailed(int code, String message) {
        super.onFailed(code, message);
        presenter.view.dismissProgress();
    }
}
