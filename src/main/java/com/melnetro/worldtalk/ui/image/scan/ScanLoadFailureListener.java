/*
 * Glide listener for an ImageScanItemFragment image. On success it starts the fragment's countdown
 * and hides the loading view; on failure it shows a load-failed message, makes that label
 * clickable through the fragment's own click handler, and hides the loading view.
 */
package com.melnetro.worldtalk.ui.image.scan;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.melnetro.worldtalk.huawei.R;

class ScanLoadFailureListener implements RequestListener<Drawable> {
    final ImageScanItemFragment fragment;

    ScanLoadFailureListener(ImageScanItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // The countdown starts only once the image is ready, so no viewing time is used up while
        // it loads.
        fragment.countDownTimer.start();
        fragment.loadingImageView.setVisibility(View.GONE);
        // Returning false lets Glide set the drawable on the target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        fragment.mTvImageSplashTime.setText(R.string.image_splash_load_failed);
        fragment.mTvImageSplashTime.setOnClickListener(fragment);
        fragment.loadingImageView.setVisibility(View.GONE);
        return false;
    }

}
