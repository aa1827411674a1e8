/*
 * Binds lottery record rows. Each row shows the gift name, the formatted creation time and a claim
 * status label, over a background that alternates with the row position.
 */
package com.melnetro.worldtalk.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.worldtalk.data.LotteryRecordInfo;
import com.melnetro.worldtalk.huawei.R;

import app.util.TimeUtil;

import java.util.List;

public class LotteryRecordAdapter extends BaseQuickAdapter<LotteryRecordInfo,BaseViewHolder> {
    public LotteryRecordAdapter(@Nullable List<LotteryRecordInfo> data) {
        super(R.layout.item_turntable_lottery,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LotteryRecordInfo item) {
        helper.setText(R.id.tv_giftName,item.getGiftName());
        helper.setText(R.id.tv_time, TimeUtil.formatTime(item.getCreateTime()));
        // A send status of 1 shows the to-be-claimed label, and any other value shows the claimed
        // label.
        if (item.getSendStatus() == 1) {
            helper.setText(R.id.tv_status,"待领取>");
        } else {
            helper.setText(R.id.tv_status,"已领取");
        }
        int pisition = helper.getAdapterPosition();

        // Even positions get white at alpha 0x3f and odd positions get white at 0x7f, which
        // stripes the rows. NO_POSITION (-1) gives -1 % 2 = -1, so it takes the odd branch.
        if (pisition % 2 == 0) {
            helper.setBackgroundColor(R.id.main, Color.parseColor("#3fFFFFFF"));
        }else {
            helper.setBackgroundColor(R.id.main,Color.parseColor("#7fFFFFFF"));
        }
    }
}
