/*
 * Click handler whose action code depends on the call state: before the call starts it sends 3 or
 * 2 according to the flag fixed at construction, and once started it always sends 4.
 */
package com.melnetro.worldtalk.widget;

import android.view.View;

class AudioCallSelectListener implements View.OnClickListener {

    final AudioCallView callView;
    final boolean selected;

    AudioCallSelectListener(AudioCallView callView, boolean selected) {
        this.callView = callView;
        this.selected = selected;
    }

    @Override
    public void onClick(View v) {
        if (!callView.started) {
            callView.notifyAction(selected ? 3 : 2);
        } else {
            callView.notifyAction(4);
        }
    }
}
