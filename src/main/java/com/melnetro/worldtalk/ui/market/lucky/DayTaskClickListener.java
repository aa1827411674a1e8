/*
 * Item click handler for the day-task list. After a throttle check it reads the clicked
 * DayTaskInfo, and only for the entry whose day number is 7 does it ask LuckyActivity to show that
 * day's rewards.
 */
package com.melnetro.worldtalk.ui.market.lucky;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetro.worldtalk.data.DayTaskInfo;

import app.util.ClickThrottle;

class DayTaskClickListener implements BaseQuickAdapter.OnItemClickListener {
    
    final LuckyActivity activity;

    DayTaskClickListener(LuckyActivity luckyActivity) {
        this.activity = luckyActivity;
    }
    
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        DayTaskInfo dayTaskInfo = (DayTaskInfo) adapter.getData().get(position);
        // Every other day number matches no case and does nothing.
        switch (dayTaskInfo.getDayNum()) {
            case 7:
                activity.showGiftDetail(dayTaskInfo.getRewards());
                break;
        }
    }
}
