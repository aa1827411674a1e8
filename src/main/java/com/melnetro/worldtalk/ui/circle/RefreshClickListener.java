/*
 * Refreshes the circle fragment when clicked, unless ClickThrottle reports the click as too rapid.
 */
package com.melnetro.worldtalk.ui.circle;

import android.view.View;

import app.util.ClickThrottle;

class RefreshClickListener implements View.OnClickListener {

    final CircleFragment fragment;

    RefreshClickListener(CircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        fragment.refresh();
    }
}
