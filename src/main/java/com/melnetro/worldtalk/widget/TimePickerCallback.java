/*
 * Adapts the picker library's date-selection callback to BirthdayPicker's listener, passing the
 * chosen date on as epoch milliseconds.
 */
package com.melnetro.worldtalk.widget;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Date;

class TimePickerCallback implements OnTimeSelectListener {
    final BirthdayPicker picker;
    final BirthdayPicker.OnTimePickerListener listener;

    TimePickerCallback(BirthdayPicker picker, BirthdayPicker.OnTimePickerListener listener) {
        this.picker = picker;
        this.listener = listener;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // With no listener the selection is dropped. The view argument is ignored.
        if (listener != null) {
            listener.onTimeSelected(date.getTime());
        }
    }
}
