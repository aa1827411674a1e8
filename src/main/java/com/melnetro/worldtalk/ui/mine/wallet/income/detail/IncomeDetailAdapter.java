/*
 * Fills one income row per DiamondEarning, choosing which fields to show by the type fixed at
 * construction.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.detail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.worldtalk.data.DiamondEarning;
import com.melnetro.worldtalk.huawei.R;

import app.util.ServerTimeUtils;
import app.util.DateUtils;

public class IncomeDetailAdapter extends BaseQuickAdapter<DiamondEarning,BaseViewHolder> {

    /**
     * 2 selects the blue-diamond row; every other value selects the pink row.
     */
    private int type;

    public IncomeDetailAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiamondEarning item) {
        // Type 2 rows show the start time with seconds, the talk duration and the gift total;
        // other types show only the start date and gift total, so their layout needs no
        // text_duration view.
        if (type == 2) {
            helper.setText(R.id.text_start_time, DateUtils.formatWithDefaultLocale(item.getStateTime(),"yyyy-MM-dd HH:mm:ss"));
            helper.setText(R.id.text_duration, ServerTimeUtils.formatDuration(item.getTalkTime()));
            helper.setText(R.id.text_diamond_num, String.valueOf(item.getGiftTotal()));
        }else {
            helper.setText(R.id.text_start_time,DateUtils.formatWithDefaultLocale(item.getStateTime(),"yyyy-MM-dd"));
            helper.setText(R.id.text_diamond_num,String.valueOf(item.getGiftTotal()));
        }
    }

}
