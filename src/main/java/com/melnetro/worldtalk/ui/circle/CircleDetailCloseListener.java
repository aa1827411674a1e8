/*
 * Click listener that closes the given CircleDetailActivity by calling finish on it.
 */
package com.melnetro.worldtalk.ui.circle;

import android.view.View;

class CircleDetailCloseListener implements View.OnClickListener {
    final CircleDetailActivity activity;

    CircleDetailCloseListener(CircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
