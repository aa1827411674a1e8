/*
 * Receives a Glide bitmap for a SpinWheelDialog and posts a SetBitmapRunnable on the dialog's
 * wheel image. The image is then sized on that view's message queue, after it has been laid out.
 */
package com.melnetro.worldtalk.widget.dialog;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class BitmapTarget extends SimpleTarget<Bitmap> {

    /**
     * The dialog whose wheel image gets the bitmap; SetBitmapRunnable reaches the view through
     * this field.
     */
    final SpinWheelDialog dialog;

    BitmapTarget(SpinWheelDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        dialog.goWheelButton.post(new SetBitmapRunnable(this, resource));
    }
}
