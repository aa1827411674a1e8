/*
 * Back-button handler for ToolbarView: a backClickListener set on the toolbar takes the click in
 * place of the activity's onBackPressed.
 */
package com.melnetro.worldtalk.widget;

import android.app.Activity;
import android.view.View;

class ToolbarBackClickListener implements View.OnClickListener {

    final ToolbarView toolbar;

    final Activity activity;

    ToolbarBackClickListener(ToolbarView toolbar, Activity activity) {
        this.toolbar = toolbar;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The field is read on each click, so setting or clearing it after this object is built
        // still takes effect.
        if (toolbar.backClickListener != null) {
            toolbar.backClickListener.onClick(v);
        } else {
            activity.onBackPressed();
        }
    }
}
