/*
 * File target for the third and last tall-image download, which SecondRetryListener.onLoadFailed
 * starts. It keeps that listener and only forwards onLoadStarted to NoOpFileTarget.
 */
package com.melnetro.worldtalk.adapter.circle;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

class RetryFileTarget extends NoOpFileTarget {
    final SecondRetryListener retryListener;

    RetryFileTarget(SecondRetryListener retryListener) {
        this.retryListener = retryListener;
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        super.onLoadStarted(placeholder);

    }
}
