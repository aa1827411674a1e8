/*
 * Fires on every wheel change and writes the new date, formatted, into whichever field is
 * selected. It stores the date as beginDate when that field is the begin text (by reference) and
 * otherwise as endDate.
 */
package com.melnetro.worldtalk.widget.popup;

import app.util.DateUtils;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;

import java.util.Date;

class TimePickerDateListener implements OnTimeSelectChangeListener {
    final TimePickerPopupWindow owner;

    TimePickerDateListener(TimePickerPopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onTimeSelectChanged(Date date) {
        owner.selectedText.setText(DateUtils.formatDate(date.getTime()));
        if (owner.selectedText == owner.beginTimeText) {
            owner.beginDate = date;
        } else {
            owner.endDate = date;
        }
    }
}
