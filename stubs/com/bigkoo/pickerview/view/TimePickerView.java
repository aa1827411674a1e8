// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): view.TimePickerView.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Date;

/**
 * Date picker without wheels or dialog: it holds the selected date (the builder's date, kept in
 * its range) and returnData hands it to the OnTimeSelectListener; setDate changes it. With a decor
 * view, show adds the container (with the custom layout, if any) there; without one there is no
 * screen to pick on, so show accepts the set date at once (returnData).
 * Obfuscated e.d.a.f.j_2: l()=show d()=getDialog e()=getDialogContainerLayout n()=returnData
 * a(boolean)=show(boolean) a(View,boolean)=show(View,boolean).
 */
public class TimePickerView {

    private final TimePickerBuilder options;
    private final FrameLayout container;
    private final Calendar selected = Calendar.getInstance();
    private boolean showing;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        container = new FrameLayout(options.context);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(options.context).inflate(options.layoutRes, container, true);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        }
        if (options.date != null) {
            selected.setTimeInMillis(options.date.getTimeInMillis());
        }
        clampToRange();
    }

    private void clampToRange() {
        if (options.startDate != null && selected.before(options.startDate)) {
            selected.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null && selected.after(options.endDate)) {
            selected.setTimeInMillis(options.endDate.getTimeInMillis());
        }
    }

    /** Selects this date (kept in range) and tells the OnTimeSelectChangeListener. */
    public void setDate(Calendar date) {
        selected.setTimeInMillis(date.getTimeInMillis());
        clampToRange();
        if (options.timeSelectChangeListener != null) {
            options.timeSelectChangeListener.onTimeSelectChanged(selected.getTime());
        }
    }

    public Date getTime() {
        return selected.getTime();
    }

    public void show() {
        show(null, true);
    }

    public void show(boolean withAnim) {
        show(null, withAnim);
    }

    /** Adds the container to the builder's decor view; without one, accepts the set date at once. */
    public void show(View v, boolean withAnim) {
        if (options.decorView == null) {
            returnData();
            return;
        }
        if (container.getParent() == null) {
            options.decorView.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        showing = true;
    }

    public boolean isShowing() {
        return showing;
    }

    public void dismiss() {
        if (container.getParent() instanceof ViewGroup) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
        showing = false;
    }

    /** Hands the selected date to the OnTimeSelectListener. */
    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(selected.getTime(), container);
        }
    }

    /** Always null: this picker has no dialog. */
    public Dialog getDialog() {
        return null;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }
}
