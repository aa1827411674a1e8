package com.melnetro.worldtalk.widget.popup;

import android.view.View;

import app.util.DateUtils;
import e.d.a.d.g_2;

import java.util.Date;

/**
 * Same handling as TimePickerDateListener: the date goes to selectedText, then to beginDate or
 * endDate depending on which text is selected.
 */
class TimePickerDateViewListener implements g_2 {
    final TimePickerPopupWindow owner;

    TimePickerDateViewListener(TimePickerPopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public void a(Date date, View v) {
        owner.selectedText.setText(DateUtils.formatDate(date.getTime()));
        if (owner.selectedText == owner.beginTimeText) {
            owner.beginDate = date;
        } else {
            owner.endDate = date;
        }
    }
}
