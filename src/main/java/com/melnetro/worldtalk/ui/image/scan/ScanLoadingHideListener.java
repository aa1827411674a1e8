/*
 * Glide request listener that hides an ImageScanItemFragment's loading view once a load ends,
 * whether it succeeded or failed, and leaves the result itself to Glide.
 */
package com.melnetro.worldtalk.ui.image.scan;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class ScanLoadingHideListener implements RequestListener<Drawable> {
    final ImageScanItemFragment fragment;

    ScanLoadingHideListener(ImageScanItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        fragment.loadingImageView.setVisibility(View.GONE);
        // Returning false lets Glide put the drawable into the target itself; true would mean this
        // listener had handled it.
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        fragment.loadingImageView.setVisibility(View.GONE);
        // False here keeps Glide's own failure handling, such as an error placeholder.
        return false;
    }

}
