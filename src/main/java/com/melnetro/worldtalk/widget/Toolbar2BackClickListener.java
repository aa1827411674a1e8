/*
 * Back-button handler for ToolbarView2: every click calls the activity's onBackPressed, with no
 * override hook as ToolbarBackClickListener has.
 */
package com.melnetro.worldtalk.widget;

import android.app.Activity;
import android.view.View;

class Toolbar2BackClickListener implements View.OnClickListener {

    final ToolbarView2 toolbar;

    final Activity activity;

    Toolbar2BackClickListener(ToolbarView2 toolbar, Activity activity) {
        this.toolbar = toolbar;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
