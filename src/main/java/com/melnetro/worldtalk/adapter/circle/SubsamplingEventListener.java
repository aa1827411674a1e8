/*
 * Event listener that ImageAdapter.showImage sets on the subsampling view after each setImage. Its
 * callbacks only log. onImageLoaded, onPreviewLoadError and onPreviewReleased log fixed messages,
 * the image and tile error callbacks add the exception message, and onReady does nothing. The held
 * adapter is not read.
 */
package com.melnetro.worldtalk.adapter.circle;

import android.util.Log;

import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

class SubsamplingEventListener implements SubsamplingScaleImageView.OnImageEventListener {
    final ImageAdapter adapter;

    SubsamplingEventListener(ImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onReady() {

    }

    @Override
    public void onImageLoaded() {
        Log.e("----------------","----------------onImageLoaded");
    }

    @Override
    public void onPreviewLoadError(Exception e) {
        Log.e("----------------","----------------onPreviewLoadError");
    }

    @Override
    public void onImageLoadError(Exception e) {
        Log.e("----------------","----------------onImageLoadError" + e.getMessage());
    }

    @Override
    public void onTileLoadError(Exception e) {
        Log.e("----------------","----------------onTileLoadError" + e.getMessage());
    }

    @Override
    public void onPreviewReleased() {

        Log.e("----------------","----------------onPreviewReleased");
    }
}
