/*
 * Click listener that closes the given NewCircleDetailActivity by calling finish on it.
 */
package com.melnetro.worldtalk.ui.circle;

import android.view.View;

class NewCircleCloseListener implements View.OnClickListener {
    final NewCircleDetailActivity activity;

    NewCircleCloseListener(NewCircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
