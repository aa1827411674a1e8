package com.melnetro.worldtalk.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Red badge with an unread count. Zero or less hides it; more than 99 shows "99+".
 */
public class UnreadCountView extends AppCompatTextView {

    private int number;

    public UnreadCountView(Context context) {
        this(context, null);
    }

    public UnreadCountView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public UnreadCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFF3B30);
        background.setCornerRadius(9 * density);
        setBackground(background);
        setTextColor(0xFFFFFFFF);
        setTextSize(10);
        setGravity(Gravity.CENTER);
        setMinWidth((int) (18 * density));
        setMinHeight((int) (18 * density));
        int padding = (int) (4 * density);
        setPadding(padding, 0, padding, 0);
        setNumber(0);
    }

    public void setNumber(int number) {
        this.number = number;
        if (number <= 0) {
            setVisibility(GONE);
        } else {
            setText(number > 99 ? "99+" : String.valueOf(number));
            setVisibility(VISIBLE);
        }
    }

    public int getNumber() {
        return number;
    }
}
