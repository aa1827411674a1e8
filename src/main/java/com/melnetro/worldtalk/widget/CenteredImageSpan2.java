/*
 * Draws the image span so that its vertical centre sits midway between the font's ascent and
 * descent around the baseline.
 */
package com.melnetro.worldtalk.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenteredImageSpan2 extends ImageSpan {
    public CenteredImageSpan2(@NonNull Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable d = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Worked case: with y=100, ascent=-40 and descent=10, the text centre is (110+60)/2=85,
        // and a 30px-tall image starts at 85-15=70.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - d.getBounds().bottom / 2;

        canvas.save();
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
