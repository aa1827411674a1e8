/*
 * Ellipsizes text at the end so it fits a set number of lines, then hands it to the normal text
 * view. setText keeps the whole text in fullText. onSizeChanged passes fullText back through
 * setText whenever the width changes, so the cut is redone for the new width.
 */
package com.melnetro.worldtalk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class EllipsizedTextView extends AppCompatTextView {

    /**
     * Above this line count the text is passed through without shortening.
     */
    private static final int MAX_ELLIPSIZE_LINES = 100;

    private int maxLines;

    private CharSequence fullText;

    public EllipsizedTextView(Context context) {
        this(context, null);
    }

    public EllipsizedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EllipsizedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxLines},
                defStyleAttr, 0);
        // Falls back to 1 when android:maxLines is not set, and setMaxLines keeps this copy in
        // step afterwards.
        maxLines = array.getInteger(0, 1);
        array.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Re-applies the full text whenever the width changes, so it is shortened for the new
        // width.
        if (w > 0 && oldw != w) {
            setText(fullText);
        }
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        this.maxLines = maxLines;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        fullText = text;
        // The width is 0 before the first layout, so text set then is stored whole and is
        // shortened only once onSizeChanged reports a width.
        if (getWidth() == 0 || maxLines > MAX_ELLIPSIZE_LINES) {
            super.setText(text, type);
        } else {
            // The pixel budget is the one-line width times the line count, e.g. 300 px wide and 2
            // lines gives 600 px, with no account taken of where lines wrap.
            int width = getWidth() * maxLines;
            CharSequence ellipsized = TextUtils.ellipsize(text, getPaint(), width, TextUtils.TruncateAt.END, false, null);
            super.setText(ellipsized, type);
        }
    }
}
