/*
 * Target for the first image download in BecomeChatterAdapter; the file reaches the view via
 * FirstFallbackListener, which returns true.
 */
package com.melnetro.worldtalk.adapter;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.melnetro.worldtalk.adapter.circle.NoOpFileTarget;

class ImageLoadTarget extends NoOpFileTarget{

    final BecomeChatterAdapter adapter;

    ImageLoadTarget(BecomeChatterAdapter adapter){

        this.adapter = adapter;
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {

        super.onLoadStarted(placeholder);
    }
}
