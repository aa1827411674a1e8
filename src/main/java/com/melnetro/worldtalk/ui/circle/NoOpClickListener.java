/*
 * Click listener whose onClick does nothing; it only keeps a reference to a
 * NewCircleDetailActivity.
 */
package com.melnetro.worldtalk.ui.circle;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final NewCircleDetailActivity activity;

    NoOpClickListener(NewCircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
