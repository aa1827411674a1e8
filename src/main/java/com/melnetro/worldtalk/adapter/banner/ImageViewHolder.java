/*
 * Holds a banner page whose root view must itself be an ImageView, because any other view fails
 * the cast in the constructor.
 */
package com.melnetro.worldtalk.adapter.banner;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public  class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageViewHolder(@NonNull View view) {
        super(view);
        this.imageView = (ImageView) view;
    }
}
