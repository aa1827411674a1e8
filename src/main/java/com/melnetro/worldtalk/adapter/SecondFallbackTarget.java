/*
 * Target for the third download attempt; the file is delivered to the view by
 * ThirdFallbackListener.
 */
package com.melnetro.worldtalk.adapter;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.melnetro.worldtalk.adapter.circle.NoOpFileTarget;

class SecondFallbackTarget extends NoOpFileTarget{

    final SecondFallbackListener holder;

    SecondFallbackTarget(SecondFallbackListener holder){

        this.holder = holder;
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {

        super.onLoadStarted(placeholder);
    }
}
