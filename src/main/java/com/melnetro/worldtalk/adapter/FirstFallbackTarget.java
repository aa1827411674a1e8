/*
 * Receives the second download attempt; the file itself is delivered to the view by
 * SecondFallbackListener.
 */
package com.melnetro.worldtalk.adapter;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.melnetro.worldtalk.adapter.circle.NoOpFileTarget;

class FirstFallbackTarget extends NoOpFileTarget{

    /**
     * Keeps the chain link to the first listener.
     */
    final FirstFallbackListener holder;

    FirstFallbackTarget(FirstFallbackListener holder){

        this.holder = holder;
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {

        super.onLoadStarted(placeholder);
    }
}
