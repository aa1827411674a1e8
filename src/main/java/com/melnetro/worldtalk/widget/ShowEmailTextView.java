/*
 * Single-line text view that, when its size changes, shortens text that is too wide by cutting
 * characters from the middle and inserting "...", keeping the start and the end visible. Widths
 * are measured with a separate Paint that gets the view's text size at construction. All of the
 * shortening happens in onSizeChanged; onDraw and onMeasure only delegate.
 */
package com.melnetro.worldtalk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 文字宽度超出控件宽度时，中间省略
 */
public class ShowEmailTextView extends AppCompatTextView {

    private int maxWidth;
    private Paint paint;

    public ShowEmailTextView(Context context) {
        this(context, null);
    }

    public ShowEmailTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public ShowEmailTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        paint = new Paint();
        // The text size is copied only once, so the measurements use the size set at construction.
        paint.setTextSize(getTextSize());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        maxWidth = w;
        String oriText = getText().toString().trim();
        float displayWidth = paint.measureText(oriText);
        // Only text longer than 4 characters that measures wider than the view is shortened.
        if (displayWidth > maxWidth && (!TextUtils.isEmpty(oriText) && oriText.length() > 4)) {
            // The text is split at its midpoint, so "abcdefghij" gives "abcde" and "fghij".
            int mid = oriText.length() / 2;

            String prePart = oriText.substring(0, mid);
            String subText = oriText.substring(mid);

            // Each pass drops one character from the start of the tail and one from the end of the
            // head, then measures again; "abcde" and "fghij" become "abcd...ghij".
            while (displayWidth > maxWidth && subText.length() > 1) {
                subText = subText.substring(1);

                if (prePart.length() > 1) {
                    prePart = prePart.substring(0, prePart.length() - 1);
                } else {
                    break;
                }
                String newStr = prePart + "..." + subText;
                // The loop stops once the result is 5 characters or fewer, so at least one
                // character stays on each side of the dots.
                if (newStr.length() > 5) {
                    displayWidth = paint.measureText(newStr);
                } else {
                    break;
                }
            }
            // The shortened string replaces the view's text; text set later is not shortened until
            // the next size change.
            setText(prePart + "..." + subText);
        }
    }
}
