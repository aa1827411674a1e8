/*
 * Click handler bound by SecondCircleDetailActivity_ViewBinding to the back view; each click that
 * gets through is forwarded to the activity's back().
 */
package com.melnetro.worldtalk.ui.circle;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {

    final SecondCircleDetailActivity_ViewBinding binding;
    final SecondCircleDetailActivity activity;

    BackClickListener(SecondCircleDetailActivity_ViewBinding b, SecondCircleDetailActivity act) {
        this.binding = b;
        this.activity = act;
    }

    /**
     * DebouncingOnClickListener calls doClick only for clicks it lets through, so repeated taps in
     * quick succession are dropped.
     */
    @Override
    public void doClick(View v) {
        activity.back();
    }
}
