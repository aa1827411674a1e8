// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): builder.TimePickerBuilder.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Options of a TimePickerView. The date, the range, the listeners, the custom layout and the
 * container (decor view) shape the picker; labels, texts, colours and sizes are accepted only,
 * as the stand-in draws no wheels.
 * Obfuscated e.d.a.b.b_2: a(boolean[])=setType a(6 String)=setLabel a(Calendar)=setDate
 * a(Calendar,Calendar)=setRangDate a(String)=setCancelText b(String)=setSubmitText
 * a(int,CustomListener)=setLayoutRes a(ViewGroup)=setDecorView a(OnTimeSelectChangeListener)=
 * setTimeSelectChangeListener c(boolean)=isCyclic e(boolean)=isDialog c(int)=setCancelColor
 * h(int)=setSubmitColor d(int)=setContentTextSize e(int)=setDividerColor k(int)=setTitleBgColor
 * b(int)=setBgColor i(int)=setTextColorCenter j(int)=setTextColorOut a(int,int,int,int)=
 * setTextXOffset a()=build (the colour/size letters are guesses; they have no effect here).
 */
public class TimePickerBuilder {

    public final Context context;
    public final OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public CustomListener customListener;
    public int layoutRes;
    public ViewGroup decorView;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public boolean isDialog;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setLayoutRes(int res, CustomListener customListener) {
        this.layoutRes = res;
        this.customListener = customListener;
        return this;
    }

    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        this.timeSelectChangeListener = listener;
        return this;
    }

    public TimePickerBuilder isDialog(boolean isDialog) {
        this.isDialog = isDialog;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) { return this; }
    public TimePickerBuilder setCancelText(String text) { return this; }
    public TimePickerBuilder setSubmitText(String text) { return this; }
    public TimePickerBuilder isCyclic(boolean cyclic) { return this; }
    public TimePickerBuilder setCancelColor(int color) { return this; }
    public TimePickerBuilder setSubmitColor(int color) { return this; }
    public TimePickerBuilder setContentTextSize(int size) { return this; }
    public TimePickerBuilder setDividerColor(int color) { return this; }
    public TimePickerBuilder setTitleBgColor(int color) { return this; }
    public TimePickerBuilder setBgColor(int color) { return this; }
    public TimePickerBuilder setTextColorCenter(int color) { return this; }
    public TimePickerBuilder setTextColorOut(int color) { return this; }
    public TimePickerBuilder setTextXOffset(int year, int month, int day, int hours) { return this; }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
