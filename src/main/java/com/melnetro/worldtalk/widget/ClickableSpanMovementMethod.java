/*
 * Movement method that makes ClickableSpans in a TextView react to taps while refusing arbitrary
 * selection. A press on a span highlights that span's range through the selection. A release fires
 * the span only if the press began less than 300 ms earlier, so long presses don't click. Touches
 * outside every span clear the selection and return false, leaving the event unconsumed.
 */
package com.melnetro.worldtalk.widget;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class ClickableSpanMovementMethod extends BaseMovementMethod {
    /**
     * One shared instance, so lastTapTime is shared by every TextView that uses it.
     */
    private static ClickableSpanMovementMethod instance;
    private long lastTapTime;

    public static ClickableSpanMovementMethod getInstance() {
        if (instance == null) {
            instance = new ClickableSpanMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean canSelectArbitrarily() {
        return false;
    }

    @Override
    public void initialize(TextView widget, Spannable text) {
        // Starts with no selection so no span looks highlighted before a touch.
        Selection.removeSelection(text);
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable spannable, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            lastTapTime = System.currentTimeMillis();
        }
        // Move and cancel events skip the hit test and return false.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Converts view coordinates to layout coordinates by removing padding and then adding
            // scroll, so the hit test matches where the text is laid out.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            // A zero-length range at the offset returns the spans covering that character; if
            // several match, only the first is used.
            ClickableSpan[] link = spannable.getSpans(off, off, ClickableSpan.class);
            if (link.length > 0) {
                if (action == MotionEvent.ACTION_UP) {
                    // Example: a down at 1000 ms and an up at 1250 ms gives 250 < 300, so the
                    // click fires; an up at 1400 ms fires nothing, but the event is still
                    // consumed.
                    if (System.currentTimeMillis() - lastTapTime < 300) {
                        link[0].onClick(widget);
                    }
                } else {
                    Selection.setSelection(spannable, spannable.getSpanStart(link[0]), spannable.getSpanEnd(link[0]));
                }
                return true;
            } else {
                Selection.removeSelection(spannable);
            }
        }
        return false;
    }

}
