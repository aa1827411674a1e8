/*
 * Turns a tap on any view into the bind screen's back handling, as if the system back key had been
 * pressed.
 */
package com.melnetro.worldtalk.ui.bind;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final BindActivity activity;

    BackClickListener(BindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
