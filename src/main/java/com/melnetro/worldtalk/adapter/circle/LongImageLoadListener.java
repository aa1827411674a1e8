/*
 * First listener in the tall-image download chain. It holds the adapter, the item and the
 * subsampling view, which the later listeners reach through it. On success it hands the file to
 * ImageAdapter.loadFile. On failure it starts a second downloadOnly request for the same url with
 * SecondRetryListener, which can start a third with FinalRetryListener, so at most three attempts
 * are made before showLoadError. Both callbacks return true, so Glide does not forward results to
 * the target.
 */
package com.melnetro.worldtalk.adapter.circle;

import android.util.Log;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.melnetro.worldtalk.data.ImageInfo;

import java.io.File;

class LongImageLoadListener implements RequestListener<File> {
    final ImageAdapter adapter;
    final ImageInfo info;
    final SubsamplingScaleImageView imageView;

    LongImageLoadListener(ImageAdapter adapter, ImageInfo info, SubsamplingScaleImageView imageView) {
        this.adapter = adapter;
        this.info = info;
        this.imageView = imageView;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
        Log.e("---------------","------------Glide---1 ---onLoadFailed---1");
        // retry the download once more
        Glide.with(imageView.getContext())
                .downloadOnly()
                .load(info.getUrl())
                .addListener(new SecondRetryListener(this))
                .into(new LongImageTarget(this));
        return true;
    }

    @Override
    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
        Log.e("---------------","------------Glide---3 ---loadSuccess---2");
        adapter.loadFile(resource, imageView);
        return true;
    }

}
