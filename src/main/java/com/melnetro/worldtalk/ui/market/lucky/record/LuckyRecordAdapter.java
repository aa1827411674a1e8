/*
 * Binds reward records to rows that are grouped by the calendar month of each record's creation
 * time. A row shows its month header only when its year-month differs from the row above it, so
 * grouping depends on the list being ordered by time. The label is "current month" for the present
 * month, the month name for other months of this year, and year plus month otherwise. Each reward
 * type picks an icon, an optional count and an end margin. Per-date totals come from a separate
 * list supplied by setDateList.
 */
package com.melnetro.worldtalk.ui.market.lucky.record;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.GiftBagTaskRewardRecordInfo;
import com.melnetro.worldtalk.data.LuckDateInfo;
import com.melnetro.worldtalk.huawei.R;

import app.util.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LuckyRecordAdapter extends BaseQuickAdapter<GiftBagTaskRewardRecordInfo, BaseViewHolder> {

    /**
     * Application context, used for strings and dimensions.
     */
    Context context = MyApp.getInstance();

    /**
     * The present year and month, read once at construction and used for the header labels.
     */
    private int currentYear, currentMonth;

    public LuckyRecordAdapter() {
        super(R.layout.item_lucky_record_group);

        String date = DateUtils.formatYearMonth(System.currentTimeMillis());
        String[] str = date.split("-");
        currentYear = Integer.valueOf(str[0]);
        currentMonth = Integer.valueOf(str[1]);
    }

    private List<LuckDateInfo> dateList;

    public void setDateList(List<LuckDateInfo> dateList) {
        this.dateList = dateList;
    }

    /**
     * setDateList must have been called first, because a null list throws here; a date with no
     * entry gives "0".
     */
    public String getTotalPriceByDate(String date) {
        for (LuckDateInfo model : dateList) {
            if (model.getDate().equals(date)) {
                return String.valueOf(model.getTotalPrice());
            }
        }
        return "0";
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftBagTaskRewardRecordInfo item) {
        String date = DateUtils.formatYearMonth(item.getCreateTime());
        String[] str = date.split("-");
        int currentItemYear = Integer.valueOf(str[0]);
        int currentItemMonth = Integer.valueOf(str[1]);
        int position = helper.getAdapterPosition();
        View viewIndicator = helper.getView(R.id.view_indicator);
        TextView mMonth = helper.getView(R.id.txt_month);
        TextView mDate = helper.getView(R.id.txt_date);
        TextView mCount = helper.getView(R.id.txt_count);
        ImageView rewardImg = helper.getView(R.id.img);

        // Cleared first so a recycled row never keeps a count from an earlier item.
        mCount.setText("");

        // The year and month are compared with the previous row's year and month.
        if (position != 0) {
            // Compares this row with the previous item in the data; at position 0 the header is
            // always shown.
            GiftBagTaskRewardRecordInfo lastModel = getData().get(position - 1);
            String preDate = DateUtils.formatYearMonth(lastModel.getCreateTime());
            String[] preStr = preDate.split("-");
            int preYear = Integer.valueOf(preStr[0]);
            int preMonth = Integer.valueOf(preStr[1]);
            if (currentItemYear == preYear && currentItemMonth == preMonth) {
                viewIndicator.setVisibility(View.GONE);
            } else {
                viewIndicator.setVisibility(View.VISIBLE);
            }
        } else {
            viewIndicator.setVisibility(View.VISIBLE);
        }

        if (viewIndicator.getVisibility() == View.VISIBLE) {
            // For example, with the present year and month equal to the item's, the label is the
            // current-month string; same year but another month gives the month name; any other
            // year gives year-month text.
            mMonth.setText(currentYear == currentItemYear && currentMonth == currentItemMonth ?
                    context.getString(R.string.wallet_recharge_record_month_current) : currentYear == currentItemYear ?
                    DateUtils.getMonthName(currentItemMonth) : DateUtils.getYearMonthText(currentItemYear, currentItemMonth));
        }

        mDate.setText(DateUtils.formatDateTime(item.getCreateTime()));

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mCount.getLayoutParams();

        // Type 100 shows a medal image chosen by reward code, with no count; any other code leaves
        // the image unchanged.
        if (item.getRewardType() == 100) {
            mCount.setVisibility(View.GONE);
            rewardImg.setVisibility(View.VISIBLE);

            if (TextUtils.equals(item.getRewardCode(), "10001")) {
                rewardImg.setImageResource(R.mipmap.me_medal_bronze);
            } else if (TextUtils.equals(item.getRewardCode(), "10002")) {
                rewardImg.setImageResource(R.mipmap.me_medal_copper);
            } else if (TextUtils.equals(item.getRewardCode(), "10003")) {
                rewardImg.setImageResource(R.mipmap.me_medal_gold);
            }

            params.setMarginEnd(context.getResources().getDimensionPixelOffset(R.dimen.margin_mini_l));
        } else if (item.getRewardType() == 1 || item.getRewardType() == 12) {
            mCount.setText(String.valueOf(item.getRewardNumber()));
            mCount.setVisibility(View.VISIBLE);
            rewardImg.setVisibility(View.VISIBLE);
            rewardImg.setImageResource(R.mipmap.bg_mine_wallet_pink_diamond);
            params.setMarginEnd(context.getResources().getDimensionPixelOffset(R.dimen.margin_mini_l));
        } else if (item.getRewardType() == 10 || item.getRewardType() == 14) {
            mCount.setText(String.valueOf(item.getRewardNumber()));
            mCount.setVisibility(View.VISIBLE);
            rewardImg.setVisibility(View.VISIBLE);
            rewardImg.setImageResource(R.mipmap.bg_mine_wallet_blue_diamond);
            params.setMarginEnd(context.getResources().getDimensionPixelOffset(R.dimen.margin_mini_l));
        } else if (item.getRewardType() == 5 || item.getRewardType() == 13) {
            mCount.setText(formatRewardDays(item.getRewardNumber()));
            mCount.setVisibility(View.GONE);
            rewardImg.setVisibility(View.VISIBLE);
            rewardImg.setImageResource(R.mipmap.wallet_drill_translation_package);
            params.setMarginEnd(context.getResources().getDimensionPixelOffset(R.dimen.margin_mini_l));
        } else {
            rewardImg.setVisibility(View.VISIBLE);
            // For example, 12 or more gives the yearly VIP flag, while 6 gives the normal flag.
            if (item.getRewardNumber() >= 12) {
                rewardImg.setImageResource(R.mipmap.ic_vip_user_flag_year);
            } else {
                rewardImg.setImageResource(R.mipmap.ic_vip_user_flag_normal);
            }
            mCount.setText(context.getString(R.string.dialog_vip_input_month_vip, item.getRewardNumber()));
            params.setMarginEnd(context.getResources().getDimensionPixelOffset(R.dimen.margin_default));
            mCount.setVisibility(View.GONE);
        }
    }
    /**
     * Maps 0 to the "forever" text, 7 and 90 to a day-count text and 365 to the year text; any
     * other value gives an empty string.
     */
    private String formatRewardDays(int rewardNumber) {
        String rewardDays = "";
        switch (rewardNumber) {
            case 0:
                rewardDays = context.getString(R.string.mine_translate_forever);
                break;
            case 7:
            case 90:
                rewardDays = context.getString(R.string.mine_translate_day, rewardNumber);
                break;
            case 365:
                rewardDays = context.getString(R.string.mine_translate_year);
                break;
        }
        return rewardDays;
    }

}
