/*
 * Hides the loading spinner that ChatImageAdapter shows for remote images as soon as the Glide
 * request ends, whether the image arrived or failed. Both callbacks return false, which lets Glide
 * go on to set the image or error drawable on the target as usual.
 */
package com.melnetro.worldtalk.ui.chat.image;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class LoadingHideListener implements RequestListener<Drawable> {
    final ChatImageAdapter adapter;
    final ImageView loadingView;

    LoadingHideListener(ChatImageAdapter chatImageAdapter, ImageView imageView) {
        this.adapter = chatImageAdapter;
        this.loadingView = imageView;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.loadingView.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
        this.loadingView.setVisibility(View.GONE);
        return false;
    }
}
