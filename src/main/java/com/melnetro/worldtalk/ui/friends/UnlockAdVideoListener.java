/*
 * Reacts to a rewarded ad video played to unlock one visitor in MessageListActivity. A reward sets
 * the activity's rewardReceived flag, unlocks the visitor, refreshes the visitor list and stores
 * the own and visitor ids in the local database. Closing the video opens that visitor's profile
 * only if the reward came. Both start and error clear the activity's loading dialog.
 */
package com.melnetro.worldtalk.ui.friends;

import android.content.Intent;

import com.luck.picture.lib.R;
import com.calsarix.openset.KsAdManager;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.VisitorUserInfo;
import com.melnetro.worldtalk.greendao.gen.data.LikeMeUnlockPersonInfo;
import com.melnetro.worldtalk.ui.mine.PersonalInfoActivity;

import melnetro.basecode.util.ToastUtil;

class UnlockAdVideoListener implements KsAdManager.OnADVideoListener {
    final MessageListActivity activity;
    final VisitorUserInfo visitor;
    UnlockAdVideoListener(MessageListActivity activity, VisitorUserInfo visitor) {
        this.activity = activity;
        this.visitor = visitor;
    }

    @Override
    public void onVideoReward(String reward_id) {
        // close() reads this shared flag on the activity; while it is false, closing the video
        // opens nothing.
        activity.rewardReceived = true;

        visitor.setUnLock(true);
        activity.visitorAdapter.notifyDataSetChanged();

        //缓存广告解锁的用户
        LikeMeUnlockPersonInfo likeMeUnlockPersonInfo = new LikeMeUnlockPersonInfo();
        // Each reward inserts a new row pairing the own id with the visitor's id.
        likeMeUnlockPersonInfo.setTalkId(MyApp.getInstance().getAccessToken());
        likeMeUnlockPersonInfo.setOtherTalkId(visitor.getTalkId());
        MyApp.getInstance().getDaoSession().getLikeMeUnlockPersonInfoDao().insert(likeMeUnlockPersonInfo);
    }

    @Override
    public void close() {
        // A video closed without a reward just returns.
        if(!activity.rewardReceived){
            return;
        }
        Intent intent = PersonalInfoActivity.createIntent(activity, visitor.getTalkId(),
                6, null, null, visitor);
        // Both the first and last talk id extras carry the same visitor id.
        intent.putExtra("bundle_first_talk_id", visitor.getTalkId());
        intent.putExtra("bundle_last_talk_id", visitor.getTalkId());
        activity.startActivity(intent);
    }

    @Override
    public void onError() {
        activity.hideLoadingDialog();

        // The dialog is hidden before the toast, so the screen is never left waiting after a
        // failed ad.
        ToastUtil.showShort(R.string.cant_get_ads_maintaining_please_wait);

    }

    @Override
    public void onVideoStart() {
        activity.hideLoadingDialog();
    }
}
