/*
 * Third and last listener in the tall-image download chain, created by SecondRetryListener after
 * the second attempt fails. It reaches the adapter and the subsampling view through parent.parent,
 * the first LongImageLoadListener. A downloaded file goes to ImageAdapter.loadFile and a failure
 * goes to showLoadError. Both callbacks return true, so Glide does not pass the result on to the
 * target.
 */
package com.melnetro.worldtalk.adapter.circle;

import android.util.Log;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

class FinalRetryListener implements RequestListener<File> {
    final SecondRetryListener parent;

    FinalRetryListener(SecondRetryListener parent) {
        this.parent = parent;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
        Log.e("---------------","------------Glide---3 ---onLoadFailed---3");
        LongImageLoadListener load = parent.parent;
        load.adapter.showLoadError(load.imageView, e);
        return true;
    }

    @Override
    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
        Log.e("---------------","------------Glide---3 ---loadSuccess---3");
        LongImageLoadListener load = parent.parent;
        load.adapter.loadFile(resource, load.imageView);
        return true;
    }
}
