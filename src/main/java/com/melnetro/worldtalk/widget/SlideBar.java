/*
 * Draws an evenly spaced vertical column of strings and maps the height of a touch to one of them.
 * setLetters stores the array and repaints. onDraw splits the height into equal slots and
 * highlights the selected one. onTouchEvent turns the finger's y into a slot index, reports it
 * only when it changes, and clears the highlight on lift or cancel.
 */
package com.melnetro.worldtalk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical index bar of letters (A-Z and the like). Touching or sliding over it reports the
 * letter under the finger; lifting the finger reports the release.
 */
public class SlideBar extends View {

    /**
     * onTouchAssort gets each newly entered string; onTouchRelease fires on each lift or cancel.
     */
    public interface OnTouchAssortListener {
        void onTouchAssort(String letter);

        void onTouchRelease();
    }

    private String[] letters = new String[0];
    private OnTouchAssortListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the highlighted entry, or -1 while no finger is down; it also stops repeat reports
     * for the same entry.
     */
    private int selected = -1;

    public SlideBar(Context context) {
        this(context, null);
    }

    public SlideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        // 11 scaled pixels, so the text follows the user's font size setting.
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLetters(String[] letters) {
        // Null becomes an empty array, so drawing and touch code can read length without a null
        // check.
        this.letters = letters == null ? new String[0] : letters;
        invalidate();
    }

    public void setOnTouchAssortListener(OnTouchAssortListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.length == 0) {
            return;
        }
        float itemHeight = (float) getHeight() / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == selected ? 0xFFFF4F7B : Color.GRAY);
            // Baseline that centres the glyphs in their slot: ascent is negative, so subtracting
            // half of descent plus ascent moves the baseline below the slot centre. Example:
            // height 260 and 26 entries give 10-pixel slots, so entry 3 centres at 35.
            float y = itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(letters[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.length == 0) {
            // With no entries the gesture is not consumed.
            return false;
        }
        // y is scaled to an index and clamped, so a finger dragged past either end keeps reporting
        // the first or last entry. Example: height 260, 26 entries, y 47 gives 4.7, cut to 4; y
        // -10 gives -1, clamped to 0.
        int index = (int) (event.getY() / getHeight() * letters.length);
        index = Math.max(0, Math.min(letters.length - 1, index));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != selected) {
                    selected = index;
                    if (listener != null) {
                        listener.onTouchAssort(letters[index]);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selected = -1;
                if (listener != null) {
                    listener.onTouchRelease();
                }
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
