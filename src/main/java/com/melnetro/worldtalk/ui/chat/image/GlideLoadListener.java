/*
 * Glide callback for a remote chat image. The fields follow the adapter's argument order, so
 * imageView holds the spinner, loadingView holds the removed-image placeholder container, and
 * targetView holds the photo view. Success hides the spinner, and failure hands off to
 * LoadFailedRunnable on the main thread.
 */
package com.melnetro.worldtalk.ui.chat.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.melnetro.worldtalk.data.ChatImageInfo;

class GlideLoadListener implements RequestListener<Drawable> {

    final ChatImageAdapter2 adapter;
    final ImageView imageView;
    final View loadingView;
    final ChatImageInfo info;
    final Context context;
    final ImageView targetView;
    final Drawable placeholder;

    GlideLoadListener(ChatImageAdapter2 adapter,
                      ImageView imageView,
                      View loadingView,
                      ChatImageInfo info,
                      Context context,
                      ImageView targetView,
                      Drawable placeholder) {

        this.adapter = adapter;
        this.imageView = imageView;
        this.loadingView = loadingView;
        this.info = info;
        this.context = context;
        this.targetView = targetView;
        this.placeholder = placeholder;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        imageView.setVisibility(View.GONE);
        // Returning false lets Glide still set the drawable on the target.
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Posted to the main looper because LoadFailedRunnable changes views, which must happen on
        // the UI thread. Returning false leaves Glide's own error handling in place.
        new Handler(Looper.getMainLooper()).post(new LoadFailedRunnable(this, e));
        return false;
    }
}
