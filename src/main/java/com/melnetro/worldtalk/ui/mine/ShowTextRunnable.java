package com.melnetro.worldtalk.ui.mine;

import android.view.View;

class ShowTextRunnable implements Runnable {

    final PersonalInfoActivity activity;

    final String text;

    final boolean folded;

    ShowTextRunnable(PersonalInfoActivity activity, String text, boolean folded) {
        this.activity = activity;
        this.text = text;
        this.folded = folded;
    }

    @Override
    public void run() {
        // The layout is prepared first, then only the result view stays visible. folded is
        // inverted before it is passed to setShowAll.
        activity.prepareTextLayout();
        activity.textResultLayout.setVisibility(View.VISIBLE);
        activity.textProgressView.setVisibility(View.GONE);
        activity.textErrorView.setVisibility(View.GONE);
        activity.textLoadingLayout.setVisibility(View.GONE);
        activity.textResultView.setText(text);
        activity.setShowAll(!folded);
    }
}
