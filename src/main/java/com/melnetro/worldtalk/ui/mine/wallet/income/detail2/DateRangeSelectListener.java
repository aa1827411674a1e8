package com.melnetro.worldtalk.ui.mine.wallet.income.detail2;

import java.util.Date;

import app.chat.dialog.DateRangePicker;

/**
 * A chosen range covers both whole days: from the start day's midnight to the last millisecond of
 * the end day. The label shows both days and the income reloads.
 */
class DateRangeSelectListener implements DateRangePicker.OnSelectListener {

    private static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000L;

    final IncomeDetailActivity activity;

    DateRangeSelectListener(IncomeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(Date startDate, Date endDate) {
        activity.startTime = startDate.getTime();
        activity.endTime = endDate.getTime() + ONE_DAY_MILLIS - 1;
        activity.showTimeFilter(startDate, endDate);
        activity.mSwipeLoadLayout.autoRefresh();
    }
}
