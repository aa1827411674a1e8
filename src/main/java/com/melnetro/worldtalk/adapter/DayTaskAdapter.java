/*
 * Binds each daily task's progress record to a row. The row gets a progress bar, a done/total
 * counter and an action label whose selected state marks unfinished tasks. A title and background
 * image are chosen by comparing the task type against the LuckyTaskManager task enum.
 */
package com.melnetro.worldtalk.adapter;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melnetro.worldtalk.greendao.gen.data.DayTaskProgressInfo;
import com.melnetro.worldtalk.huawei.R;

import app.picture.style.LuckyTaskManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DayTaskAdapter extends BaseQuickAdapter<DayTaskProgressInfo, BaseViewHolder> {


    public DayTaskAdapter(@Nullable List<DayTaskProgressInfo> data) {
        super(R.layout.item_every_day_task_state, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DayTaskProgressInfo item) {
        ProgressBar progressBar = (ProgressBar) helper.getView(R.id.progressbar);
        // The bar's maximum is the task's target count and its progress is the done count; for
        // example, target 5 with 3 done fills three fifths.
        progressBar.setMax(item.getNumber());
        progressBar.setProgress(item.getAlreadyDoneNum());
        TextView tvGo = (TextView) helper.getView(R.id.tv_go);
        // Only an exact match counts as finished. With target 5, done 5 shows the finished label
        // and an unselected button, while done 3 shows the go-do label and a selected button.
        if (item.getNumber() == item.getAlreadyDoneNum()){
            ((TextView) helper.getView(R.id.tv_go)).setText("已完成");
            tvGo.setSelected(false);
        }else{
            ((TextView) helper.getView(R.id.tv_go)).setText("去完成");
            tvGo.setSelected(true);
        }
        // Taps on the action label are delivered through the adapter's child-click listener, so
        // the host screen decides what to open.
        helper.addOnClickListener(R.id.tv_go);
        // With 3 of 5 done, the two fields read "3" and "/5".
        helper.setText(R.id.tv_day_progress, item.getAlreadyDoneNum()+"");
        helper.setText(R.id.tv_all_progress, "/"+item.getNumber());
        // The branches are tried in order. A type that matches none of them sets no title or
        // background, so the recycled row keeps whatever it showed before.
        if (item.getType() == LuckyTaskManager.LuckTaskTypeEnum.Zan.getValue()){
            helper.setBackgroundRes(R.id.iv_task_bg, R.mipmap.day_task0);
            helper.setText(R.id.tv_title,"对他人作品点赞"+item.getNumber()+"次");
        }else  if (item.getType() == LuckyTaskManager.LuckTaskTypeEnum.Comment.getValue()){
            helper.setBackgroundRes(R.id.iv_task_bg, R.mipmap.day_task1);
            helper.setText(R.id.tv_title,"对他人作品评论"+item.getNumber()+"次");
        } else  if (item.getType() == LuckyTaskManager.LuckTaskTypeEnum.Publish.getValue()){
            helper.setBackgroundRes(R.id.iv_task_bg, R.mipmap.day_task3);
            helper.setText(R.id.tv_title,"创作"+item.getNumber()+"条动态");
        }else  if (item.getType() == LuckyTaskManager.LuckTaskTypeEnum.Shared.getValue()){
            helper.setBackgroundRes(R.id.iv_task_bg, R.mipmap.day_task5);
            helper.setText(R.id.tv_title,"分享"+item.getNumber()+"次动态");
        }else  if (item.getType() == LuckyTaskManager.LuckTaskTypeEnum.ChatWithNewUser.getValue()){
            helper.setBackgroundRes(R.id.iv_task_bg,  R.mipmap.day_task4);
            helper.setText(R.id.tv_title,"和他人聊天"+item.getNumber()+"次");
        }else if (item.getType() == LuckyTaskManager.LuckTaskTypeEnum.VideoChatWithAnchor.getValue()){
            helper.setBackgroundRes(R.id.iv_task_bg, R.mipmap.day_task2);
            helper.setText(R.id.tv_title,"与"+item.getNumber()+"个主播视频聊天");
        }else if (item.getType() == LuckyTaskManager.LuckTaskTypeEnum.SeeAdVideo.getValue()) {
            helper.setBackgroundRes(R.id.iv_task_bg, R.mipmap.day_stask_see_video);
            helper.setText(R.id.tv_title,"观看视频" + item.getNumber()+"次");
        }
    }
}
