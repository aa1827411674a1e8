/*
 * Handles the second download attempt. A downloaded file goes to the original adapter and view
 * held by the first listener. A failure starts a third and final attempt with
 * ThirdFallbackListener and SecondFallbackTarget.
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

import java.io.File;

class SecondFallbackListener implements RequestListener<File>{

    final FirstFallbackListener holder;

    SecondFallbackListener(FirstFallbackListener holder){

        this.holder = holder;
    }

    @Override
    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {

        Log.e("---------------","------------Glide---3 ---loadSuccess---2");
        // The adapter and view are reached through the first listener.
        holder.adapter.loadFile(resource,holder.view);
        return true;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
        Log.e("---------------","------------Glide---2 ---onLoadFailed---2");

        // retry the download once more
        String url = holder.bean.getCount();
        // Starts the last retry of the same URL taken from the bean.
        Glide.with(holder.adapter.getContext()).downloadOnly().load(url).addListener(new ThirdFallbackListener(this)).into(new SecondFallbackTarget(this));

        return true;
    }
}
