/*
 * File target for the first tall-image download in ImageAdapter. It holds the adapter and only
 * forwards onLoadStarted to NoOpFileTarget.
 */
package com.melnetro.worldtalk.adapter.circle;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

class ImageTarget extends NoOpFileTarget {
    final ImageAdapter adapter;

    ImageTarget(ImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        super.onLoadStarted(placeholder);

    }
}
