/*
 * Handles the third and last download attempt. Success goes back through both earlier listeners to
 * the original adapter and view; failure is logged and no further attempt is made.
 */
package com.melnetro.worldtalk.adapter;

import android.util.Log;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

class ThirdFallbackListener implements RequestListener<File>{

    final SecondFallbackListener holder;

    ThirdFallbackListener(SecondFallbackListener holder){

        this.holder = holder;
    }

    @Override
    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {

        Log.e("---------------","------------Glide---3 ---loadSuccess---3");
        // Walks back two links to reach the adapter and view stored by the first listener.
        FirstFallbackListener h = holder.holder;
        h.adapter.loadFile(resource,h.view);
        return true;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
        Log.e("---------------","------------Glide---3 ---onLoadFailed---3");

        // Ends the retry chain; returning true keeps the failure from reaching the target.
        return true;
    }
}
