/*
 * Applies a loaded bitmap to the dialog's wheelView once SpringFestivalBitmapTarget posts it,
 * reaching the view through the target's dialog field.
 */
package com.melnetro.worldtalk.widget.dialog;

import android.graphics.Bitmap;
import android.view.ViewGroup;

// Resizes the image view's height to keep the bitmap's aspect ratio at the measured width
class BitmapFitRunnable implements Runnable {
    final SpringFestivalBitmapTarget holder;
    final Bitmap bitmap;
    BitmapFitRunnable(SpringFestivalBitmapTarget holder, Bitmap bitmap) {
        this.holder = holder;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        int width = holder.dialog.wheelView.getMeasuredWidth();
        int bW = bitmap.getWidth();
        int bH = bitmap.getHeight();
        // A zero measured width or an empty bitmap skips everything, including setImageBitmap, and
        // also keeps the division below from dividing by zero.
        if (bH > 0 && bW > 0 && width > 0) {
            ViewGroup.LayoutParams lp = holder.dialog.wheelView.getLayoutParams();
            // Multiplying before dividing truncates only once; e.g. a 600x300 bitmap at width 1080
            // gives 300*1080/600 = 540.
            lp.height = bH * width / bW;
            holder.dialog.wheelView.setImageBitmap(bitmap);
            holder.dialog.wheelView.setLayoutParams(lp);
        }
    }
}
