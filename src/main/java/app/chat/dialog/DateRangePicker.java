/*
 * Builder collects the context, both initial dates and the listener, and Builder.show creates the
 * picker and shows it at once. show stacks two DatePickers in an AlertDialog, each capped at the
 * current time. On confirm both chosen days are rebuilt as dates and put in order before the
 * listener sees them; cancel reports nothing. dismiss does nothing before show, when there is no
 * dialog yet.
 */
package app.chat.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.melnetro.worldtalk.huawei.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Dialog with two date pickers, from and to. Confirming reports both days (midnight of each, the
 * earlier one first) to the select listener.
 */
public class DateRangePicker {

    public interface OnSelectListener {
        void onSelect(Date startDate, Date endDate);
    }

    private final Builder builder;
    private AlertDialog dialog;

    private DateRangePicker(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        Context context = builder.context;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // Both Builder dates must be non-null, since createPicker hands them to Calendar.setTime.
        DatePicker startPicker = createPicker(context, builder.startDate);
        DatePicker endPicker = createPicker(context, builder.endDate);
        content.addView(startPicker);
        content.addView(endPicker);
        dialog = new AlertDialog.Builder(context)
                .setView(content)
                .setNegativeButton(R.string.cancel, (d, which) -> d.dismiss())
                .setPositiveButton(R.string.confirm, (d, which) -> {
                    Date start = toDate(startPicker);
                    Date end = toDate(endPicker);
                    // The swap means the listener always gets start no later than end: picking day
                    // 10 as from and day 3 as to reports day 3, then day 10. Equal days are passed
                    // through unchanged.
                    if (start.after(end)) {
                        Date earlier = end;
                        end = start;
                        start = earlier;
                    }
                    if (builder.listener != null) {
                        builder.listener.onSelect(start, end);
                    }
                    d.dismiss();
                })
                .create();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private static DatePicker createPicker(Context context, Date date) {
        DatePicker picker = new DatePicker(context);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // No change listener is given, so the pickers are only read on confirm; the month passed
        // in is Calendar's zero-based month, which DatePicker also uses.
        picker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
        picker.setMaxDate(System.currentTimeMillis());
        return picker;
    }

    private static Date toDate(DatePicker picker) {
        Calendar calendar = Calendar.getInstance();
        // clear also resets hours, minutes, seconds and milliseconds, so the result is midnight in
        // the default time zone; without it each date would carry the current time of day.
        calendar.clear();
        calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return calendar.getTime();
    }

    public static class Builder {
        private final Context context;
        private final Date startDate;
        private final Date endDate;
        private OnSelectListener listener;

        public Builder(Context context, Date startDate, Date endDate) {
            this.context = context;
            this.startDate = startDate;
            this.endDate = endDate;
        }

        public Builder setOnSelectListener(OnSelectListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Returns the shown picker so the caller can keep it and call dismiss later.
         */
        public DateRangePicker show() {
            DateRangePicker picker = new DateRangePicker(this);
            picker.show();
            return picker;
        }
    }
}
