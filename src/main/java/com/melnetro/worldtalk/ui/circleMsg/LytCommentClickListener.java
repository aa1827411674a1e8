/*
 * Click handler for the comment row: the ButterKnife debouncing base drops repeat clicks until the
 * main thread re-enables it, then toggleItem gets the view.
 */
package com.melnetro.worldtalk.ui.circleMsg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LytCommentClickListener extends DebouncingOnClickListener {
    final CircleMsgNewActivity_ViewBinding binding;

    final CircleMsgNewActivity activity;

    LytCommentClickListener(CircleMsgNewActivity_ViewBinding binding, CircleMsgNewActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.toggleItem(view);
    }
}
