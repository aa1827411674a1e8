/*
 * Glide target for File loads that ignores every result and lifecycle callback, so a request into
 * it only drives the download itself. It asks for the original size and keeps no reference to its
 * request.
 */
package com.melnetro.worldtalk.adapter.circle;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

public class NoOpFileTarget implements Target<File> {
    @Override
    public void getSize(@NonNull SizeReadyCallback callback) {
        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so the file is fetched at full size
        // with no view to measure.
        callback.onSizeReady(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void removeCallback(@NonNull SizeReadyCallback callback) {

    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {

    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {

    }

    @Override
    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {

    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }

    @Nullable
    @Override
    public Request getRequest() {
        // No request is stored (setRequest discards it), so Glide cannot find a previous request
        // through this target to clear or reuse it.
        return null;
    }

    @Override
    public void setRequest(@Nullable Request request) {

    }
}
