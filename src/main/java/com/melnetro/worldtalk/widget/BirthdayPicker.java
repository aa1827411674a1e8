/*
 * Shows a wheel picker with year, month and day columns for choosing a birth date. The latest day
 * it allows is 18 years before the moment show is called. Callers use the setters before show:
 * setSelectedTime picks the day the wheels open on. setSelectedDate or setStartToSeventyYearsAgo
 * sets the earliest allowed day; if neither was called, the default year, month and day fields are
 * used. show passes the listener, together with this picker, to a new TimePickerCallback for each
 * picker it builds.
 */
package com.melnetro.worldtalk.widget;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.melnetro.worldtalk.huawei.R;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class BirthdayPicker {

    private Context context;
    /**
     * Fallback lower bound of the range, read by show only while selectedDate is null.
     */
    private int defaultYear = 1900;
    private int defaultMonth = 0; //0代表1月
    private int defaultDay = 1;
    private int displayType;
    /**
     * Earliest selectable day; when null, show builds the lower bound from the default fields
     * instead.
     */
    private Calendar selectedDate;
    /**
     * Epoch milliseconds of the day the wheels open on; null and 0 both mean no preset.
     */
    private Long selectedTime;

    public BirthdayPicker(Context context) {
        this.context = context;
    }


    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public void setSelectedTime(Long selectedTime) {
        this.selectedTime = selectedTime;
    }

    /**
     * Month follows Calendar's zero-based numbering, so 5 means June; these values only matter
     * while no start date has been set.
     */
    public void setDefaultDate(int year, int month, int day) {
        this.defaultYear = year;
        this.defaultMonth = month;
        this.defaultDay = day;
    }

    /**
     * The lower bound keeps the current time of day, and together with the 18-year limit it leaves
     * a 52-year span to choose from.
     */
    public void setStartToSeventyYearsAgo() {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.YEAR, -70);
        setSelectedDate(date);
    }

    public void setSelectedDate(Calendar date) {
        selectedDate = date;
    }


    public void show(OnTimePickerListener listener){
        // This local shadows the field: it is the day the wheels open on, while this.selectedDate
        // is the start of the range.
        Calendar selectedDate = Calendar.getInstance();

        // A stored 0 is treated like null, so an unset timestamp doesn't open the wheels at the
        // epoch.
        if (selectedTime != null && selectedTime != 0) {
            selectedDate.setTimeInMillis(selectedTime);
        } else {
            //默认选中时间：2000年1月1日
            selectedDate.set(2000, 0, 1);
        }

        //时间限制 Max
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, -18);

        //未设置起始日期时使用的默认起始日期
        Calendar seventyYearsAgo = Calendar.getInstance();
        // set(year, month, day) leaves the current hour, minute and second in place.
        seventyYearsAgo.set(defaultYear, defaultMonth, defaultDay);

        // Only the three date wheels are shown, with empty unit labels; an explicitly set start
        // date wins over the default fields.
        new TimePickerBuilder(context, new TimePickerCallback(this, listener))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setCancelText(context.getString(R.string.cancel))
                .setCancelColor(ContextCompat.getColor(context, R.color.text_mid))
                .setSubmitText(context.getString(R.string.confirm))
                .setSubmitColor(ContextCompat.getColor(context, com.luck.picture.lib.R.color.colorAccent))
                .setTextXOffset(0, 0, 0, 0)
                .isDialog(false)
                .setContentTextSize(18)
                .setTitleBgColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setTextColorCenter(ContextCompat.getColor(context, R.color.text_dark))
                .setBgColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
                .setTextColorOut(ContextCompat.getColor(context, R.color.text_dark1))
                .setRangDate(this.selectedDate != null ? this.selectedDate : seventyYearsAgo, endDate)
                .setDate(selectedDate)
                .build()
                .show();
    }

    public interface OnTimePickerListener {
        void onTimeSelected(long timeMillis);
    }
}
