package com.melnetro.worldtalk.widget;

import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyHolder;

import butterknife.ButterKnife;

/**
 * Epoxy holder whose @BindView fields are filled by ButterKnife when the row view is created.
 */
public abstract class ButterKnifeEpoxyModel extends EpoxyHolder {

    @Override
    protected void bindView(@NonNull View itemView) {
        ButterKnife.bind(this, itemView);
    }
}
