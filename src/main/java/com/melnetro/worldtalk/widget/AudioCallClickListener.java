/*
 * Turns a click into an action code passed to AudioCallView.notifyAction: 1 before the call has
 * started, and afterwards 12 or 11 depending on whether the clicked view is selected.
 */
package com.melnetro.worldtalk.widget;

import android.view.View;

class AudioCallClickListener implements View.OnClickListener {
    final AudioCallView callView;

    AudioCallClickListener(AudioCallView callView) {
        this.callView = callView;
    }

    @Override
    public void onClick(View v) {
        if (callView.started) {
            if (v.isSelected()) {
                callView.notifyAction(12);
            } else {
                callView.notifyAction(11);
            }
        } else {
            callView.notifyAction(1);
        }
    }
}
