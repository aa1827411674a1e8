package com.melnetro.worldtalk.ui.chat.option.emotionalPouring;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;

import e.e.a.a.a.l_2;
import e.e.a.a.a.q_2;

import java.util.List;

/**
 * Shows one tier per row. isContinueBuy changes only the colours and images of the selected row;
 * the texts are the same in both modes.
 */
public class EmptionPouringAdapter extends l_2<EmptionPouringAdapter.EmptionPouringBean, q_2> {

    private boolean isContinueBuy;


    public EmptionPouringAdapter(@Nullable List<EmptionPouringBean> data, boolean isContinueBuy) {
        super(R.layout.rv_emption_pouring_option_item, data);
        this.isContinueBuy = isContinueBuy;
    }

    @Override
    protected void a(q_2 helper, EmptionPouringBean item) {
        if (isContinueBuy){
            String minuteTextString = MyApp.getInstance().getResources().getString(R.string.video_call_per_minute);
            helper.a(R.id.tv_blue_dialment_num, "" + item.price);
            helper.a(R.id.tv_time, "" + item.duration + minuteTextString);
            // A selected row uses the continue-buy blue and images. Unselected rows get the same
            // grey and background in both modes.
            if (item.selected) {
                helper.c(R.id.iv_emoiont_select_flag, true);
                helper.c(R.id.iv_emoiont_select_flag, R.mipmap.rv_emotion_pouring_continue_buy_bg);
                helper.g(R.id.tv_time, Color.parseColor("#5997FE"));
                helper.b(R.id.rv_emotion_pouring_container, R.drawable.rv_emotion_pouring_item_continue_buy_select_bg);
            } else {
                helper.c(R.id.iv_emoiont_select_flag, false);
                helper.g(R.id.tv_time, Color.parseColor("#A8ABB2"));
                helper.b(R.id.rv_emotion_pouring_container, R.drawable.rv_emotion_pouring_item_bg);
            }
        }else{
            String minuteTextString = MyApp.getInstance().getResources().getString(R.string.video_call_per_minute);
            helper.a(R.id.tv_blue_dialment_num, "" + item.price);
            helper.a(R.id.tv_time, "" + item.duration + minuteTextString);
            // A selected row uses the red that the buy button text also uses in this mode.
            if (item.selected) {
                helper.c(R.id.iv_emoiont_select_flag, true);
                helper.c(R.id.iv_emoiont_select_flag, R.mipmap.rv_emotion_pouring_buy_bg);
                helper.g(R.id.tv_time, Color.parseColor("#FE5E5E"));
                helper.b(R.id.rv_emotion_pouring_container, R.drawable.rv_emotion_pouring_item_buy_select_bg);
            } else {
                helper.c(R.id.iv_emoiont_select_flag, false);
                helper.g(R.id.tv_time, Color.parseColor("#A8ABB2"));
                helper.b(R.id.rv_emotion_pouring_container, R.drawable.rv_emotion_pouring_item_bg);
            }
        }
    }



    /**
     * Holds one tier. selected is set only by the activity's setup and its item click listener.
     */
    static  class EmptionPouringBean {
        int price;//钻石数量

        /**
         * The arguments are duration first, then price, the reverse of the field order. For
         * example, (10, 218) means 10 minutes for 218.
         */
        public EmptionPouringBean(int duration, int price) {
            this.duration = duration;
            this.price = price;
        }

        int duration;//有效时长 -- 分钟
        boolean selected;
    }

}
