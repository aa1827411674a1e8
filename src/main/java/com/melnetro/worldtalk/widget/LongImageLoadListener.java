/*
 * Hides the LongImageViewer's loading indicator once a Glide image request ends, whether it
 * succeeded or failed. Both callbacks return false, so Glide still goes on to set the image or
 * error drawable on the target.
 */
package com.melnetro.worldtalk.widget;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class LongImageLoadListener implements RequestListener<Drawable> {

    LongImageLoadListener(LongImageViewer loadView) {
        this.loadView = loadView;
    }

    final LongImageViewer loadView;

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        loadView.loadingView.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        loadView.loadingView.setVisibility(View.GONE);
        return false;
    }
}
