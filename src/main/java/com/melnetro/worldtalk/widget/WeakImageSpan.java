/*
 * Image span that holds its drawable only through a weak reference, reloading it with getDrawable
 * whenever it has been collected. The drawable is drawn shifted by a centring offset against the
 * text. getSize reports the bounds' right edge as the span width. It also copies the paint's own
 * font metrics, so the image doesn't change the line height.
 */
package com.melnetro.worldtalk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class WeakImageSpan extends ImageSpan {

    /**
     * The garbage collector clears this once nothing else holds the drawable; getCachedDrawable
     * fills it again.
     */
    private WeakReference<Drawable> drawableRef;

    public WeakImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    private Drawable getCachedDrawable() {
        // The field is read once into a local, so the null check and the use see the same
        // reference.
        WeakReference<Drawable> wr = drawableRef;

        Drawable d = null;
        if (wr != null)
            d = wr.get();

        // Either there is no cache yet or the drawable was collected; ImageSpan reloads it from
        // the resource id.
        if (d == null) {
            d = getDrawable();
            drawableRef = new WeakReference<>(d);
        }

        return d;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getCachedDrawable();
        canvas.save();

        int transy;

        int h = b.getIntrinsicHeight();
        int fm_ascent = paint.getFontMetricsInt().ascent;
        int fm_descent = paint.getFontMetricsInt().descent;
        // Example: bottom=120, a 30px image with bounds bottom 30, ascent=-40 and descent=10 gives
        // 120-30+(30-10-40)/2=80, so the image spans 80 to 110.
        transy = bottom - b.getBounds().bottom + (h - fm_descent + fm_ascent) / 2;

        canvas.translate(x, transy);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Drawable drawable = getCachedDrawable();
        Rect rect = drawable.getBounds();
        // Copying the paint's ascent, descent, top and bottom keeps a tall image from enlarging
        // the line.
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();

            fontMetricsInt.ascent = fmPaint.ascent;
            fontMetricsInt.descent = fmPaint.descent;

            fontMetricsInt.top = fmPaint.top;
            fontMetricsInt.bottom = fmPaint.bottom;
        }
        // The width is the bounds' right edge, which equals the width only when the bounds start
        // at 0.
        return rect.right;
    }
}
