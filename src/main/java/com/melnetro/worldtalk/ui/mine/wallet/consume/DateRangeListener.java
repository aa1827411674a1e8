package com.melnetro.worldtalk.ui.mine.wallet.consume;

import java.util.Date;

import app.chat.dialog.DateRangePicker;

/**
 * A chosen range covers both whole days: from the start day's midnight to the last millisecond of
 * the end day. The label shows both days and the details reload.
 */
class DateRangeListener implements DateRangePicker.OnSelectListener {

    final ConsumeDetailActivity activity;

    DateRangeListener(ConsumeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(Date startDate, Date endDate) {
        activity.startTime = startDate.getTime();
        activity.endTime = endDate.getTime() + ConsumeDetailActivity.ONE_DAY_MILLIS - 1;
        activity.updateDateText(startDate, endDate);
        activity.mSwipeLoadLayout.autoRefresh();
    }
}
