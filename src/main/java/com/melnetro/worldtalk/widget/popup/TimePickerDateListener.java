package com.melnetro.worldtalk.widget.popup;

import app.util.DateUtils;
import e.d.a.d.f_2;

import java.util.Date;

/**
 * Shows the picked date in selectedText. The date is stored as begin when that text is the begin
 * field, otherwise as end.
 */
class TimePickerDateListener implements f_2 {
    final TimePickerPopupWindow owner;

    TimePickerDateListener(TimePickerPopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public void a(Date date) {
        owner.selectedText.setText(DateUtils.formatDate(date.getTime()));
        // This is an identity check: any other text, including endTimeText, sets endDate.
        if (owner.selectedText == owner.beginTimeText) {
            owner.beginDate = date;
        } else {
            owner.endDate = date;
        }
    }
}
