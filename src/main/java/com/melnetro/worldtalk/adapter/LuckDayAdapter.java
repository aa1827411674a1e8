/*
 * Binds one cell per task day. The dial and preview images depend on the current user's sex, and
 * the connecting dashes depend on the cell's position. Each day's reward numbers are summed into a
 * label, and the cell is styled by its status and by whether it is the selected day.
 * setSelectedDay only stores the value, so the highlight moves only when rows are bound again.
 */
package com.melnetro.worldtalk.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.DayTaskInfo;
import com.melnetro.worldtalk.data.TaskInfo;
import com.melnetro.worldtalk.huawei.R;

import java.util.List;

public class LuckDayAdapter extends BaseQuickAdapter<DayTaskInfo,BaseViewHolder> {
    private int tabPosition= 0;
    private int selectedDay = 0;

    public LuckDayAdapter(@Nullable List<DayTaskInfo> data) {
        super(R.layout.item_luck_day,data);
    }

    public void setSelectedDay(int selectedDay) {
        this.selectedDay = selectedDay;
    }

    public void setTabPosition(int position) {
        this.tabPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, DayTaskInfo item) {

        // Sex 1 selects the blue dial and the man preview, and any other value selects the pink
        // and woman versions.
        boolean isMan = MyApp.getInstance().getUserInfo().getSex()==1;

        helper.setImageResource(R.id.iv_dial1,isMan? R.mipmap.luck_task_blue:R.mipmap.luck_task_pink);
        helper.setImageResource(R.id.iv_middle,isMan? R.mipmap.preview_lucky_task_man:R.mipmap.preview_lucky_task_woman);

        int position = helper.getAdapterPosition();
        // In BaseViewHolder, setGone(id, true) shows a view and setGone(id, false) makes it GONE.
        // These resets give every recycled cell the default layout of dial and count shown,
        // preview hidden and both dashes visible.
        helper.setGone(R.id.iv_middle,false);
        helper.setGone(R.id.iv_dial1,true);
        helper.setGone(R.id.tv_day1,true);
        helper.setVisible(R.id.dash_left,true);
        helper.setVisible(R.id.dash_right,true);
        // The last day shows the preview image instead of the dial
        if (position == 0) {
            // The first cell drops its left dash and the last cell drops its right dash, so the
            // dashes only join neighbouring cells.
            helper.setVisible(R.id.dash_left,false);
        } else if (position == getData().size() - 1) {
            helper.setVisible(R.id.dash_right,false);
            helper.setGone(R.id.iv_middle,true);
            helper.setGone(R.id.iv_dial1,false);
            helper.setGone(R.id.tv_day1,false);
        }
        // For example, rewards of 10 and 5 give the label "15". With null rewards the label keeps
        // its previous text.
        if (item.getRewards()!=null) {
            int num = 0;
            for(TaskInfo task : item.getRewards()) {
               num +=  task.getNumber();
            }
            helper.setText(R.id.tv_day1,num+"");
        }
        // Status 1 hides the selection mark, and only the day equal to selectedDay gets the
        // in-progress title, red dot and white count. Status 2 shows the mark with the completed
        // title.
        if (item.getStatus() == 1) {
            helper.setGone(R.id.iv_day1_select,false);
            if (selectedDay == item.getDayNum()) {
                helper.setText(R.id.tv_state_title,"进行中");
                helper.setTextColor(R.id.tv_state_title, Color.parseColor("#FD685C"));
                helper.setBackgroundRes(R.id.content, R.drawable.luck_bag_day_has_doing);
                helper.setBackgroundRes(R.id.dot, R.drawable.lcuk_day_dot_red);
                helper.setTextColor(R.id.tv_day1, Color.parseColor("#FFFFFF"));
            } else {
                helper.setBackgroundRes(R.id.content, R.drawable.luck_bag_day_has_not_do);
                helper.setText(R.id.tv_state_title,"");
                helper.setBackgroundRes(R.id.dot, R.drawable.lcuk_day_dot_gray);
                helper.setTextColor(R.id.tv_day1, Color.parseColor("#FD685C"));
            }
        }else if (item.getStatus() == 2) {
            helper.setText(R.id.tv_state_title,"已完成");
            helper.setTextColor(R.id.tv_state_title, Color.parseColor("#FED1CE"));
            helper.setTextColor(R.id.tv_day1, Color.parseColor("#FFFFFF"));
            helper.setBackgroundRes(R.id.content, R.drawable.luck_bag_day_has_done);
            helper.setGone(R.id.iv_day1_select,true);
            helper.setBackgroundRes(R.id.dot, R.drawable.lcuk_day_dot_light_red);
        }
        // For example, a dayNum of 3 gives 第3天.
        helper.setText(R.id.tv_day_num,"第"+item.getDayNum()+"天");
    }
}
