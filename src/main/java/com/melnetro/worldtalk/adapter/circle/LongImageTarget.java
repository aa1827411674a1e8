/*
 * File target for the second tall-image download, which LongImageLoadListener.onLoadFailed starts.
 * It keeps that listener and only forwards onLoadStarted to NoOpFileTarget.
 */
package com.melnetro.worldtalk.adapter.circle;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

class LongImageTarget extends NoOpFileTarget {
    final LongImageLoadListener loader;

    LongImageTarget(LongImageLoadListener loader) {
        this.loader = loader;
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        super.onLoadStarted(placeholder);

    }
}
