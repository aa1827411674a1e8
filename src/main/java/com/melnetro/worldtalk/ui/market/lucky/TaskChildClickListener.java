/*
 * Routes a tap on a daily task's child view to the place where that task is done. After the
 * throttle check it reads the DayTaskProgressInfo at the tapped position, ignores tasks whose done
 * count equals their target, and chooses an action by task type. Most branches post an IndexHolder
 * on EventBus to select a main-screen tab and then finish this activity. The ad-video branch
 * instead loads a rewarded video with a LuckyAdVideoListener.
 */
package com.melnetro.worldtalk.ui.market.lucky;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calsarix.openset.KsAdManager;
import com.melnetro.worldtalk.greendao.gen.data.DayTaskProgressInfo;
import com.melnetro.worldtalk.ui.publish.PublishActivity;

import app.apollo.GlobalConfig;
import app.chat.event.IndexHolder;
import app.picture.style.LuckyTaskManager;
import app.util.ClickThrottle;
import melnetro.basecode.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

class TaskChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    
    final LuckyActivity activity;

    TaskChildClickListener(LuckyActivity luckyActivity) {
        this.activity = luckyActivity;
    }
    
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        //每日任务点击事件
        DayTaskProgressInfo dayTaskProgressInfo = (DayTaskProgressInfo) adapter.getData().get(position);
        // Only an exact match blocks the tap: 3 of 3 returns here, while 2 of 3 continues.
        if (dayTaskProgressInfo.getNumber() == dayTaskProgressInfo.getAlreadyDoneNum()) {
            //已完成全部次数的，不执行点击事件
            return;
        }

        // A type that matches none of the branches below does nothing.
        int type = dayTaskProgressInfo.getType();
        if (type == LuckyTaskManager.LuckTaskTypeEnum.Zan.getValue()
                || type == LuckyTaskManager.LuckTaskTypeEnum.Comment.getValue()
                || type == LuckyTaskManager.LuckTaskTypeEnum.Shared.getValue()) {
            //点赞、评论、转发任务
            EventBus.getDefault().post(new IndexHolder(2));
            activity.finish();
        } else if (type == LuckyTaskManager.LuckTaskTypeEnum.ChatWithNewUser.getValue()
                || type == LuckyTaskManager.LuckTaskTypeEnum.VideoChatWithAnchor.getValue()) {
            //跟新用户聊天、视频聊天任务
            EventBus.getDefault().post(new IndexHolder(0));
            activity.finish();
        } else if (type == LuckyTaskManager.LuckTaskTypeEnum.Publish.getValue()) {
            //发布时刻，打开发布页面
            EventBus.getDefault().post(new IndexHolder(2));
            Activity activity = this.activity;
            // PublishActivity is started from this activity's context before finish is called.
            activity.startActivity(new Intent(activity, PublishActivity.class));
            this.activity.finish();
        } else if (type == LuckyTaskManager.LuckTaskTypeEnum.SeeAdVideo.getValue()) {
            //观看视频
            if (GlobalConfig.adVideoEnabled) {
                // LuckyAdVideoListener hides this loading indicator when the video starts or fails
                // to load.
                activity.showLoading3();
                KsAdManager.getInstance().loadRewardVideo(activity, new LuckyAdVideoListener(this));
            } else {
                ToastUtil.showShort("视频库更新中，暂时无法观看~");
            }
        }
    }
}
