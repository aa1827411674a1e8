/*
 * RecyclerView view holder that runs ButterKnife binding on its item view when constructed, so
 * annotated view fields are filled once per holder.
 */
package com.melnetro.worldtalk.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class BindingViewHolder extends RecyclerView.ViewHolder {
    public BindingViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
