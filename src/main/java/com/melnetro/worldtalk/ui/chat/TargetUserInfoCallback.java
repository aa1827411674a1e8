/*
 * Applies the result of a partner profile request to ChatPresenter and its activity, returning
 * early when the activity is null or finishing. On success a non-null profile is saved, set on the
 * presenter and the activity, and then a Rong online-status query posts a UserOnlineHolder on
 * EventBus. The holder marks the partner online when the returned list is non-empty. On failure,
 * codes 11, 99 and 9 still apply a carried profile, while every other code falls through to the
 * base onFailed.
 */
package com.melnetro.worldtalk.ui.chat;

import com.melnetro.worldtalk.data.IMUserInfo;
import com.melnetro.worldtalk.data.IMUserInfoWrapResultInfo;

import app.chat.event.UserOnlineHolder;
import app.net.ApiCallback;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserOnlineStatusInfo;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Applies the fetched partner profile to the presenter and the header. Does nothing once the
 * activity is gone or finishing.
 */
class TargetUserInfoCallback extends ApiCallback<IMUserInfoWrapResultInfo> {
    final ChatPresenter presenter;

    TargetUserInfoCallback(ChatPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(IMUserInfoWrapResultInfo data) {
        super.onSucceed(data);
        if (presenter.activity==null||presenter.activity.isFinishing())
            return;
        if (data!=null)
        {
            IMUserInfo userIm = data.userIm;
            if (userIm!=null)
            {
                // Only the success path saves the profile; the failure path below applies a
                // carried profile without saving it.
                ChatPresenter.saveTargetUserInfo(presenter, userIm);
                presenter.setTargetUser(userIm);
                presenter.activity.updateHeader();
                presenter.targetUser = data.userIm;
                presenter.activity.setUserInfo(data.userIm);
                // The header's online state: whether the other side is connected to the IM service.
                RongIMClient.getInstance().getUserOnlineStatus(userIm.getTalkId(), new IRongCallback.IGetUserOnlineStatusCallback() {
                    @Override
                    public void onSuccess(ArrayList<UserOnlineStatusInfo> list) {
                        // The online result is delivered by event rather than by a direct call on
                        // the activity, and an error posts nothing.
                        EventBus.getDefault().post(new UserOnlineHolder(userIm, list != null && !list.isEmpty()));
                    }

                    @Override
                    public void onError(int errorCode) {
                    }
                });
            }
        }
    }

    @Override
    public void onFailedWithData(int errCode, String msg, IMUserInfoWrapResultInfo data) {
        super.onFailedWithData(errCode, msg, data);
        if (presenter.activity==null||presenter.activity.isFinishing())
            return;
        // Codes 11, 99 and 9 still apply any profile they carry, and they skip the base onFailed
        // call below.
        if (data!=null&&data.userIm!=null&&(errCode==11||errCode==99||errCode==9))
        {
            presenter.setTargetUser(data.userIm);
            presenter.activity.updateHeader();
            presenter.targetUser = data.userIm;
            presenter.activity.setUserInfo(data.userIm);
        }
        if (errCode==11||errCode==99||errCode==9)
            return;
        super.onFailed(errCode, msg);
    }
}
