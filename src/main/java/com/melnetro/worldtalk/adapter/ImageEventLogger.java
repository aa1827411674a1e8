/*
 * Logs SubsamplingScaleImageView load events for BecomeChatterAdapter image rows to the error log;
 * onReady does nothing.
 */
package com.melnetro.worldtalk.adapter;

import android.util.Log;

import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

class ImageEventLogger implements SubsamplingScaleImageView.OnImageEventListener {

    final BecomeChatterAdapter adapter;

    ImageEventLogger(BecomeChatterAdapter adapter) {

        this.adapter = adapter;

    }

    @Override
    public void onReady() {
    }

    @Override
    public void onPreviewReleased() {
        Log.e("----------------", "----------------onPreviewReleased");
    }

    @Override
    public void onImageLoaded() {
        Log.e("----------------", "----------------onImageLoaded");
    }

    @Override
    public void onImageLoadError(Exception e) {
        // Appends the exception message to the log line; onPreviewLoadError logs without it.
        Log.e("----------------", "----------------onImageLoadError"+e.getMessage());
    }

    @Override
    public void onTileLoadError(Exception e) {
        Log.e("----------------", "----------------onTileLoadError"+e.getMessage());
    }

    @Override
    public void onPreviewLoadError(Exception e) {
        Log.e("----------------", "----------------onPreviewLoadError");
    }
}
