/*
 * Renders each history row's date and total, and a month header on rows that begin a new
 * year-month. The header reads the current-month text for the present month, a month name for
 * other months of this year, and year plus month for any other year. The present year and month
 * are read once, when the adapter is built.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.history;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.HistoryIncomeInfo;
import com.melnetro.worldtalk.huawei.R;

import app.util.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HistoryIncomeAdapter extends BaseQuickAdapter<HistoryIncomeInfo, BaseViewHolder> {


    /**
     * Captured at construction, so the current-month label stays on the same month even if the
     * screen is left open past a month change.
     */
    private int currentYear, currentMonth;

    public HistoryIncomeAdapter() {
        super(R.layout.item_history_income_group);
        String[] ymd = DateUtils.formatYearMonth(System.currentTimeMillis()).split("-");
        currentYear = Integer.valueOf(ymd[0]);
        currentMonth = Integer.valueOf(ymd[1]);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryIncomeInfo item) {

        String data = item.date;
        // item.date must start with a year and a month separated by '-', or the parsing below
        // fails.
        String[] ymd = data.split("-");
        int year = Integer.valueOf(ymd[0]);
        int month = Integer.valueOf(ymd[1]);
        Context context = MyApp.getInstance();

        int position = helper.getAdapterPosition();
        TextView tvMonth = helper.getView(R.id.tv_month);
        View lineMonth = helper.getView(R.id.line_month);
        // A month header shows on the first row and wherever the year or month differs from the
        // row above.
        if (position != 0) {
            HistoryIncomeInfo preInfo = getData().get(position - 1);
            String preData = preInfo.date;
            String[] preYmd = preData.split("-");
            String preMonth = preYmd[1];
            int preMonthInt = Integer.valueOf(preMonth);
            // Both parts are compared as integers, so month texts "05" and "5" count as equal and
            // the header is hidden.
            int visibility = year == Integer.valueOf(preYmd[0]) && month == preMonthInt ? View.GONE : View.VISIBLE;
            tvMonth.setVisibility(visibility);
            lineMonth.setVisibility(visibility);
        } else {
            tvMonth.setVisibility(View.VISIBLE);
            lineMonth.setVisibility(View.VISIBLE);
        }

        // The label is only computed when the header is visible; hidden headers keep whatever text
        // they last had.
        if (tvMonth.getVisibility() == View.VISIBLE) {
            String sMonth = "";
            if (currentYear == year && currentMonth == month) {
                sMonth = context.getString(R.string.wallet_recharge_record_month_current);
            } else if (currentYear == year) {
                sMonth = DateUtils.getMonthName(month);
            } else {
                sMonth = DateUtils.getYearMonthText(year, month);
            }
            tvMonth.setText(sMonth);
        }
        helper.setText(R.id.tv_date, item.date);
        // The total is shown as its plain String.valueOf text, with no currency formatting.
        helper.setText(R.id.tv_count, String.valueOf(item.totalPrice));
    }
}
