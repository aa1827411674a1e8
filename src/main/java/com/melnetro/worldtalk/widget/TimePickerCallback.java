package com.melnetro.worldtalk.widget;

import android.view.View;

import e.d.a.d.g_2;

import java.util.Date;

/**
 * Passes the picked date on as epoch milliseconds. With no listener the pick is dropped.
 */
class TimePickerCallback implements g_2 {
    final BirthdayPicker picker;
    final BirthdayPicker.OnTimePickerListener listener;

    TimePickerCallback(BirthdayPicker picker, BirthdayPicker.OnTimePickerListener listener) {
        this.picker = picker;
        this.listener = listener;
    }

    @Override
    public void a(Date date, View v) {
        if (listener != null) {
            listener.onTimePicked(date.getTime());
        }
    }
}
