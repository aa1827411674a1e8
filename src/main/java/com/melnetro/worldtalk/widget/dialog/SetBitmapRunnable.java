/*
 * Applies a loaded bitmap to the spin-wheel image and sets the view height so the image keeps its
 * aspect ratio at the view's current width.
 */
package com.melnetro.worldtalk.widget.dialog;

import android.graphics.Bitmap;
import android.view.ViewGroup;

class SetBitmapRunnable implements Runnable {

    final Bitmap bitmap;
    final BitmapTarget target;

    SetBitmapRunnable(BitmapTarget target, Bitmap bitmap) {
        this.target = target;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        int viewWidth = target.dialog.goWheelButton.getMeasuredWidth();
        int bitmapWidth = this.bitmap.getWidth();
        int bitmapHeight = this.bitmap.getHeight();
        // All three values must be positive: a zero bitmap width would divide by zero, and a zero
        // view width means layout has not happened yet.
        if (bitmapHeight > 0 && bitmapWidth > 0 && viewWidth > 0) {
            ViewGroup.LayoutParams params = target.dialog.goWheelButton.getLayoutParams();
            // For example, a 600 px wide view and a 400×300 bitmap give 600 * 300 / 400 = 450 px.
            params.height = viewWidth * bitmapHeight / bitmapWidth;
            target.dialog.goWheelButton.setImageBitmap(bitmap);
            target.dialog.goWheelButton.setLayoutParams(params);
        }
    }
}
