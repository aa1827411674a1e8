/*
 * Shows a full-screen date-range picker: start and end fields, a year-month-day wheel embedded in
 * the popup, a reset button, and a toolbar whose done action passes both dates to the listener.
 * The begin field is active first. The two picker listeners write wheel dates into selectedText
 * and into beginDate or endDate, which is why those fields are package-private. Tapping a field
 * selects it before calling returnData(), so the wheel's current value goes straight into the
 * newly chosen field.
 */
package com.melnetro.worldtalk.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util.DateUtils;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.ToolbarView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerPopupWindow extends PopupWindow implements View.OnClickListener {

    private Context context;
    private Activity activity;
    private ToolbarView toolbar;
    /**
     * The field the wheel currently writes into; it is set only to beginTimeText or endTimeText,
     * and the listeners compare it by reference.
     */
    TextView selectedText;

    TextView beginTimeText;
    private TextView endTimeText;
    private ImageView beginLine;
    private ImageView endLine;
    private ImageView resetImage;

    private TimePickerView pickerView;
    private FrameLayout pickerContainer;

    /**
     * Null after a reset; the done action passes them on as they are, nulls included.
     */
    Date beginDate;
    Date endDate;

    private OnSelectTimeListener listener;

    /**
     * The begin argument is stored here but replaced with the current time in initView; end stays
     * as passed.
     */
    public TimePickerPopupWindow(Activity context, Date begin, Date end) {
        super(context);
        beginDate = begin;
        endDate = end;
        activity = context;
        this.context = context;
        initView(activity);
    }

    private void resetTextColors() {
        beginTimeText.setTextColor(ContextCompat.getColor(context, R.color.text_mid));
        endTimeText.setTextColor(ContextCompat.getColor(context, R.color.text_mid));
        beginLine.setBackgroundColor(ContextCompat.getColor(context, R.color.text_mid));
        endLine.setBackgroundColor(ContextCompat.getColor(context, R.color.text_mid));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_begin_time:
                // selectedText changes before returnData(), so the wheel's current date lands in
                // the newly chosen field. If begin is active and the wheel shows some day, tapping
                // end makes endDate that same day.
                selectedText = beginTimeText;
                pickerView.returnData();
                // All four views go back to text_mid before the chosen text and its underline get
                // the accent, so only one field looks active.
                resetTextColors();
                beginTimeText.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
                beginLine.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent));
                break;
            case R.id.text_end_time:
                selectedText = endTimeText;
                pickerView.returnData();
                resetTextColors();
                endTimeText.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
                endLine.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent));
                break;
            case R.id.image_reset:
                resetSelection();
                break;
            default:
                break;
        }
    }

    /**
     * Without a listener the done action does nothing and the popup stays open.
     */
    public void setOnSelectTimeListener(OnSelectTimeListener listener) {
        this.listener = listener;
    }

    private void initView(Activity activity) {
        View root = LayoutInflater.from(activity).inflate(R.layout.popup_time_picker , null);
        beginTimeText = root.findViewById(R.id.text_begin_time);
        endTimeText = root.findViewById(R.id.text_end_time);
        beginLine = root.findViewById(R.id.line_begin_time);
        endLine = root.findViewById(R.id.line_end_time);
        resetImage = root.findViewById(R.id.image_reset);
        pickerContainer = root.findViewById(R.id.time_picker_container);
        // Begin starts active and shows today's date; the end field's text is not set here, and
        // endDate keeps the constructor value.
        selectedText = beginTimeText;
        beginDate = new Date();
        selectedText.setText(DateUtils.formatDate(beginDate.getTime()));

        toolbar = root.findViewById(R.id.toolbar);
        toolbar.init(activity , R.string.income_details_select_time);
        // Back closes without calling the listener.
        toolbar.setLeftClickListener(v -> dismiss());
        toolbar.setRightTextVisible(true);
        toolbar.setRightText(R.string.complete);
        // Done reports beginDate and endDate as they stand, either possibly null, then closes;
        // with no listener the tap is ignored.
        toolbar.setRightTextClickListener(v -> {
            if(listener != null) {
                listener.onTimeSelected(beginDate, endDate);
                dismiss();
            }
        });

        beginTimeText.setOnClickListener(this::onClick);
        endTimeText.setOnClickListener(this::onClick);
        resetImage.setOnClickListener(this::onClick);

        setContentView(root);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // Runs last because the picker is hosted in pickerContainer, found above, and needs
        // activity and context already set.
        initPicker();
    }

    private void resetSelection() {
        // returnData() writes the wheel value into the current field first, but the lines after
        // overwrite both labels and null both dates, so none of it survives. The begin field ends
        // active.
        pickerView.returnData();
        selectedText = beginTimeText;
        resetTextColors();
        beginTimeText.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        beginLine.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent));
        beginTimeText.setText(R.string.income_detail_start_time);
        endTimeText.setText(R.string.income_detail_end_time);
        beginDate = null;
        endDate = null;
    }

    private void initPicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Month arguments to Calendar.set are zero-based.
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2019, 11, 28);

        // setType shows only the year, month and day wheels, with empty unit labels. setDate
        // starts on today, and setRangDate limits the wheel to startDate through today.
        // setDecorView with isDialog(false) draws the picker inside pickerContainer rather than as
        // a separate dialog.
        pickerView = new TimePickerBuilder(activity , new TimePickerDateViewListener(this))
                .setLayoutRes(R.layout.pickerview_custom_time , new EmptyTimePickerViewListener(this))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("","","","","","")
                .setDividerColor(0xFF444444)
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate,selectedDate)
                .setDecorView(pickerContainer)
                .isDialog(false)
                .setTitleBgColor(ContextCompat.getColor(context , R.color.colorPrimary))
                .setTextColorCenter(ContextCompat.getColor(context , R.color.text_dark))
                .setBgColor(ContextCompat.getColor(context ,R.color.colorPrimaryDark))
                .setTextColorOut(ContextCompat.getColor(context , R.color.text_dark1))
                .setTimeSelectChangeListener(new TimePickerDateListener(this))
                .build();
        // Both show calls pass false for animation, so the wheel appears at once inside the
        // container.
        pickerView.show(false);
        pickerView.show(null,false);
    }


    public interface OnSelectTimeListener {
        /**
         * begin and end may each be null after a reset, and this class never checks that begin
         * comes before end.
         */
        void onTimeSelected(Date begin, Date end);
    }

}
