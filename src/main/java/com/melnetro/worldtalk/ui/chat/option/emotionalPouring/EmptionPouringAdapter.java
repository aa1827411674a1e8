/*
 * Renders each price tier as a list cell showing its diamond price, plus its duration followed by
 * a localized per-minute label, and highlights the cell whose bean is marked selected. A
 * constructor flag picks the colour scheme: blue for continue-buy and red otherwise, fixed for the
 * adapter's life. Selection is stored on the beans themselves, so code that changes it must
 * refresh the adapter to see the new highlight.
 */
package com.melnetro.worldtalk.ui.chat.option.emotionalPouring;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EmptionPouringAdapter extends BaseQuickAdapter<EmptionPouringAdapter.EmptionPouringBean, BaseViewHolder> {

    /**
     * Set once at construction; it chooses the highlight colour, background and flag image for
     * every cell.
     */
    private boolean isContinueBuy;


    public EmptionPouringAdapter(@Nullable List<EmptionPouringBean> data, boolean isContinueBuy) {
        super(R.layout.rv_emption_pouring_option_item, data);
        this.isContinueBuy = isContinueBuy;
    }

    /**
     * Both branches set every styled property, because recycled cells otherwise keep the look of
     * the bean they showed before. The flag image is set only when selected, since it is hidden
     * otherwise. Example: bean(10, 218) shows "218" and "10" followed by the per-minute string.
     */
    @Override
    protected void convert(BaseViewHolder helper, EmptionPouringBean item) {
        if (isContinueBuy){
            String minuteTextString = MyApp.getInstance().getResources().getString(R.string.video_call_per_minute);
            helper.setText(R.id.tv_blue_dialment_num, "" + item.price);
            helper.setText(R.id.tv_time, "" + item.duration + minuteTextString);
            if (item.selected) {
                helper.setVisible(R.id.iv_emoiont_select_flag, true);
                helper.setImageResource(R.id.iv_emoiont_select_flag, R.mipmap.rv_emotion_pouring_continue_buy_bg);
                helper.setTextColor(R.id.tv_time, Color.parseColor("#5997FE"));
                helper.setBackgroundRes(R.id.rv_emotion_pouring_container, R.drawable.rv_emotion_pouring_item_continue_buy_select_bg);
            } else {
                helper.setVisible(R.id.iv_emoiont_select_flag, false);
                helper.setTextColor(R.id.tv_time, Color.parseColor("#A8ABB2"));
                helper.setBackgroundRes(R.id.rv_emotion_pouring_container, R.drawable.rv_emotion_pouring_item_bg);
            }
        }else{
            String minuteTextString = MyApp.getInstance().getResources().getString(R.string.video_call_per_minute);
            helper.setText(R.id.tv_blue_dialment_num, "" + item.price);
            helper.setText(R.id.tv_time, "" + item.duration + minuteTextString);
            if (item.selected) {
                helper.setVisible(R.id.iv_emoiont_select_flag, true);
                helper.setImageResource(R.id.iv_emoiont_select_flag, R.mipmap.rv_emotion_pouring_buy_bg);
                helper.setTextColor(R.id.tv_time, Color.parseColor("#FE5E5E"));
                helper.setBackgroundRes(R.id.rv_emotion_pouring_container, R.drawable.rv_emotion_pouring_item_buy_select_bg);
            } else {
                helper.setVisible(R.id.iv_emoiont_select_flag, false);
                helper.setTextColor(R.id.tv_time, Color.parseColor("#A8ABB2"));
                helper.setBackgroundRes(R.id.rv_emotion_pouring_container, R.drawable.rv_emotion_pouring_item_bg);
            }
        }
    }



    /**
     * One price tier, built with duration first and price second, so new EmptionPouringBean(30,
     * 418) means 30 minutes for 418.
     */
    static  class EmptionPouringBean {
        int price;//钻石数量

        public EmptionPouringBean(int duration, int price) {
            this.duration = duration;
            this.price = price;
        }

        int duration;//有效时长 -- 分钟
        /**
         * Starts false; the activity and the item listener set it to mark the highlighted tier.
         */
        boolean selected;
    }

}
