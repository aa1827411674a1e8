/*
 * Handles the first download attempt for a BecomeChatterAdapter image row. A downloaded file is
 * passed to the adapter's loadFile for the stored view. On failure it starts a second download of
 * the same URL from the bean, chained to SecondFallbackListener and FirstFallbackTarget.
 */
package com.melnetro.worldtalk.adapter;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.melnetro.worldtalk.data.BecomeChatterBean;

import java.io.File;

class FirstFallbackListener implements RequestListener<File>{

    final BecomeChatterAdapter adapter;
    final BecomeChatterBean bean;
    final SubsamplingScaleImageView view;

    FirstFallbackListener(BecomeChatterAdapter adapter, BecomeChatterBean bean, SubsamplingScaleImageView view){
        this.adapter = adapter;
        this.bean = bean;
        this.view = view;
    }

    @Override
    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
        Log.e("---------------","------------Glide---3 ---loadSuccess---2");
        adapter.loadFile(resource,view);
        return true;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
        Log.e("---------------","------------Glide---1 ---onLoadFailed---1");

        // retry the download
        String url = bean.getCount();
        // Passing this listener along lets the later attempts reach the same adapter, bean and
        // view.
        Glide.with(adapter.getContext()).downloadOnly().load(url).addListener(new SecondFallbackListener(this)).into(new FirstFallbackTarget(this));

        return true;
    }
}
