/*
 * Reacts to SpringFestivalDialog events on the circle fragment. A measured height schedules a tab
 * switch, and a click refreshes the fragment and jumps to the first tab.
 */
package com.melnetro.worldtalk.ui.circle;

import app.util.ClickThrottle;

import com.melnetro.worldtalk.widget.dialog.SpringFestivalDialog;

class CircleClickListener implements SpringFestivalDialog.OnClickLisenter {

    final CircleFragment fragment;

    CircleClickListener(CircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHeightMeasured(int topMargin) {
        // The 300 ms delay is posted on the fragment's handler, and TabSelectRunnable uses the
        // measured topMargin as the tab index to select.
        fragment.handler.postDelayed(new TabSelectRunnable(this, topMargin), 300L);
    }

    @Override
    public void onClick() {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        fragment.refresh();
        fragment.selectTab(0);
    }
}
