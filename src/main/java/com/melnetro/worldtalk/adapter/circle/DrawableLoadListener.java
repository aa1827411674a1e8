/*
 * Glide listener attached to each ordinary (non-tall) image load in ImageAdapter. Both callbacks
 * return false, so Glide still delivers the drawable or the error to the photo view target itself.
 * The held adapter is not read by either callback.
 */
package com.melnetro.worldtalk.adapter.circle;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class DrawableLoadListener implements RequestListener<Drawable> {
    final ImageAdapter adapter;

    DrawableLoadListener(ImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
