/*
 * Glide target for SpringFestivalDialog's image URL: when the bitmap arrives, it posts a
 * BitmapFitRunnable to wheelView, which sets the image and its height.
 */
package com.melnetro.worldtalk.widget.dialog;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class SpringFestivalBitmapTarget extends SimpleTarget<Bitmap> {
    final SpringFestivalDialog dialog;

    SpringFestivalBitmapTarget(SpringFestivalDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
        // Posting defers the sizing to wheelView's message queue rather than running it inside
        // this callback.
        dialog.wheelView.post(new BitmapFitRunnable(this, bitmap));
    }
}
