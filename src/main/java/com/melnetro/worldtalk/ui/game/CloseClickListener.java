/*
 * Click handler that closes the game screen by finishing the GameActivity it was given.
 */
package com.melnetro.worldtalk.ui.game;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final GameActivity activity;

    CloseClickListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
