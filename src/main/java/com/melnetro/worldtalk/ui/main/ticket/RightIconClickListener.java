/*
 * Opens the activity's exit confirmation when the toolbar's right icon is tapped; initView wires
 * it to the toolbar.
 */
package com.melnetro.worldtalk.ui.main.ticket;

import android.view.View;

class RightIconClickListener implements View.OnClickListener {

    final TicketActivity activity;

    RightIconClickListener(TicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showExitDialog();
    }
}
