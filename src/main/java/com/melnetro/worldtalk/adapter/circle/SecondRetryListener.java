/*
 * Second listener in the tall-image download chain, created by LongImageLoadListener after the
 * first attempt fails. It reads the url, the view and the adapter from that parent. A downloaded
 * file goes to ImageAdapter.loadFile. A failure starts the third and final request, using
 * FinalRetryListener and RetryFileTarget. Both callbacks return true, so Glide does not pass the
 * result to the target.
 */
package com.melnetro.worldtalk.adapter.circle;

import android.util.Log;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

class SecondRetryListener implements RequestListener<File> {
    final LongImageLoadListener parent;

    SecondRetryListener(LongImageLoadListener parent) {
        this.parent = parent;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
        Log.e("---------------","------------Glide---2 ---onLoadFailed---2");
        // last download attempt before giving up
        Glide.with(parent.imageView.getContext())
                .downloadOnly()
                .load(parent.info.getUrl())
                .addListener(new FinalRetryListener(this))
                .into(new RetryFileTarget(SecondRetryListener.this));
        return true;
    }

    @Override
    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
        Log.e("---------------","------------Glide---3 ---loadSuccess---2");
        parent.adapter.loadFile(resource, parent.imageView);
        return true;
    }
}
