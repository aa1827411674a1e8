/*
 * Is the picker's select callback, which the popup triggers through returnData(). Like the change
 * listener, it shows the date in the selected field and stores it as beginDate or endDate,
 * depending on whether that field is the begin text.
 */
package com.melnetro.worldtalk.widget.popup;

import android.view.View;

import app.util.DateUtils;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Date;

class TimePickerDateViewListener implements OnTimeSelectListener {
    final TimePickerPopupWindow owner;

    TimePickerDateViewListener(TimePickerPopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        owner.selectedText.setText(DateUtils.formatDate(date.getTime()));
        if (owner.selectedText == owner.beginTimeText) {
            owner.beginDate = date;
        } else {
            owner.endDate = date;
        }
    }
}
