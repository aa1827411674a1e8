/*
 * Binds recharge orders to rows that show a month header, a date, a product icon or count, a
 * dollar price and a payment-channel label. A row shows its month header only when its year-month
 * differs from the row above. The header total is looked up in the per-month counts that the
 * activity supplies through setMoneyCounts. The current year and month, read once at construction,
 * decide whether the header names the current month, a month name alone, or a year and month. Each
 * row also registers its delete control as a child click.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.record;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.RechargeRecordMoneyCountInfo;
import com.melnetro.worldtalk.data.RechargeRecordOrderInfo;
import com.melnetro.worldtalk.huawei.R;

import app.util.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @Description: 充值记录列表适配器
 */

public class RechargeRecordAdapter extends BaseQuickAdapter<RechargeRecordOrderInfo, BaseViewHolder> {

    /**
     * The application instance serves as the Context for all string and dimension lookups.
     */
    Context context = MyApp.getInstance();

    private List<RechargeRecordMoneyCountInfo> moneyCounts;
    /**
     * Captured once in the constructor and compared with each row's year and month in convert.
     */
    private int currentYear,currentMonth;

    public RechargeRecordAdapter() {
        super(R.layout.item_recharge_record_group);

        String[] yearMontharr = DateUtils.formatYearMonth(System.currentTimeMillis()).split("-");
        currentYear = Integer.valueOf(yearMontharr[0]);
        currentMonth = Integer.valueOf(yearMontharr[1]);
    }

    private String getTranslateDuration(int days) {
        switch (days) {
            case 0:
                return context.getString(R.string.mine_translate_forever);
            case 7:
            case 90:
                return context.getString(R.string.mine_translate_day, days);
            case 365:
                return context.getString(R.string.mine_translate_year);
            default:
                return "";
        }
    }

    /**
     * Must be called before rows bind, because getTotalPrice reads this list for every visible
     * month header.
     */
    public void setMoneyCounts(List<RechargeRecordMoneyCountInfo> moneyCounts) {
        this.moneyCounts = moneyCounts;
    }

    /**
     * Linear search for an entry whose date equals the row's year-month text. The first match's
     * totalPrice is returned as text, and "0" is returned when nothing matches.
     */
    public String getTotalPrice(String yearmonth){
        for (RechargeRecordMoneyCountInfo info:moneyCounts){
            if (info.date.equals(yearmonth)){
                return String.valueOf(info.totalPrice );
            }
        }
        return "0";
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeRecordOrderInfo item) {
        // The year-month text of each row is both the grouping key for headers and the lookup key
        // into moneyCounts.
        String yearMonth = DateUtils.formatYearMonth(item.createTime);
        String[] yearMontharr = yearMonth.split("-");
        int year = Integer.valueOf(yearMontharr[0]);
        int month = Integer.valueOf(yearMontharr[1]);

        // The adapter position drives the header decision; the row above is read from getData() at
        // posi - 1.
        int posi = helper.getAdapterPosition();
        View view = helper.getView(R.id.view_indicator);
        TextView tvMonth = helper.getView(R.id.txt_month);
        TextView tv_month_total = helper.getView(R.id.txt_month_total);
        TextView txtDate = helper.getView(R.id.txt_date);
        TextView txtCount = helper.getView(R.id.txt_count);
        ImageView txtImg = helper.getView(R.id.img);
        TextView txtPrice = helper.getView(R.id.txt_price);
        TextView txtType = helper.getView(R.id.txt_type);
        txtCount.setText("");


        if (posi != 0) {
            // The header shows when this row's year-month differs from the previous row's. For
            // rows in months A, A, B, only rows 0 and 2 show it.
            view.setVisibility(yearMonth.equals(DateUtils.formatYearMonth(getData().get(posi - 1).createTime)) ? View.GONE : View.VISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        // The header text and total are set only when the header is visible.
        if (view.getVisibility() == View.VISIBLE) {
            if (currentYear==year&&currentMonth==month) {
                tvMonth.setText(context.getString(R.string.wallet_recharge_record_month_current));
            } else {
                // Rows in the current year show only the month name; rows in other years show the
                // year and month together.
                tvMonth.setText(currentYear==year?DateUtils.getMonthName(month):DateUtils.getYearMonthText(year,month));

            }

            tv_month_total.setText(context.getString(R.string.wallet_recharge_record_total_price,getTotalPrice(yearMonth)));
        }
        txtDate.setText(DateUtils.formatDateTime(item.createTime));
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) txtCount.getLayoutParams();
        // The description, icon and count are hidden before the switch so a recycled row does not
        // keep the previous order's state. Each branch then turns on what it needs.
        helper.setVisible(R.id.tv_des, false);
        txtImg.setVisibility(View.GONE);
        txtCount.setVisibility(View.GONE);
        switch (item.orderType) {
            case 31:
                helper.setVisible(R.id.tv_des, true);
                helper.setText(R.id.tv_des, R.string.pay_ticket_des);
                txtImg.setVisibility(View.GONE);
                txtCount.setVisibility(View.GONE);
                break;
            case 28:
                helper.setVisible(R.id.tv_des, true);
                helper.setText(R.id.tv_des, R.string.chatter_apply_bill);
                txtImg.setVisibility(View.GONE);
                txtCount.setVisibility(View.GONE);
                break;
            case 6:
            case 15:
            case 35:
                //幸运钻石
                txtImg.setVisibility(View.VISIBLE);
                txtImg.setImageResource(R.mipmap.wallet_lucky);
                lp.setMarginEnd(context.getResources().getDimensionPixelOffset(R.dimen.margin_mini_l));
                break;
            case 5:
            case 13:
                //翻译包
                txtImg.setVisibility(View.VISIBLE);
                txtImg.setImageResource(R.mipmap.wallet_drill_translation_package);
                lp.setMarginEnd(context.getResources().getDimensionPixelOffset(R.dimen.margin_mini_l));
                break;
            case 1:
            case 12:
                //粉钻
                txtCount.setText(String.valueOf(item.number));
                txtCount.setVisibility(View.VISIBLE);
                txtImg.setVisibility(View.VISIBLE);
                txtImg.setImageResource(R.mipmap.bg_mine_wallet_pink_diamond);
                lp.setMarginEnd(context.getResources().getDimensionPixelOffset(R.dimen.margin_mini_l));
                break;
            case 10:
            case 14:
                //蓝钻
                txtCount.setText(String.valueOf(item.number));
                txtCount.setVisibility(View.VISIBLE);
                txtImg.setVisibility(View.VISIBLE);
                txtImg.setImageResource(R.mipmap.bg_mine_wallet_blue_diamond);
                lp.setMarginEnd(context.getResources().getDimensionPixelOffset(R.dimen.margin_mini_l));
                break;
            default:
                // vip用户开通和年费
                txtImg.setVisibility(View.VISIBLE);
                // A number of 12 or more picks the yearly flag, so 12 gets the yearly icon and 3
                // gets the normal one.
                if (item.number >= 12) {
                    txtImg.setImageResource(R.mipmap.ic_vip_user_flag_year);
                } else {
                    txtImg.setImageResource(R.mipmap.ic_vip_user_flag_normal);
                }
                break;
        }
        // The price is shown in US dollars from totalAmountUsd, whatever the payment channel.
        txtPrice.setText(context.getString(R.string.unit_dollar_input, String.valueOf(item.totalAmountUsd)));
        int type;
        // Some payType codes share one label (1 with 8, 2 with 9), and any unlisted code falls
        // back to money_account_official.
        switch (item.payType) {
            case 4:
                type = R.string.money_account_apple;
                break;
            case 5:
                type = R.string.money_account_pay_pal;
                break;
            case 1:
            case 8:
                type = R.string.money_account_zhifubao;
                break;
            case 2:
            case 9:
                type = R.string.money_account_we_chat;
                break;
            case 3:
                type = R.string.money_account_google;
                break;
            case 6:
                type = R.string.recharge_pay_type_HW;
                break;
            default:
                type = R.string.money_account_official;
                break;
        }
        txtType.setText(context.getString(R.string.wallet_recharge_record_pay_type, context.getString(type)));
        // Taps on fyt_delete reach the adapter's item-child click listener, which the activity
        // sets to RecordItemChildClickListener.
        helper.addOnClickListener(R.id.fyt_delete);
    }
}
