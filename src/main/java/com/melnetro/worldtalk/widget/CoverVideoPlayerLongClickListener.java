/*
 * Long-click handler that forwards to the player's videoLongClickListener when one is set.
 */
package com.melnetro.worldtalk.widget;

import android.view.View;

class CoverVideoPlayerLongClickListener implements View.OnLongClickListener {

    final CoverVideoPlayer player;

    CoverVideoPlayerLongClickListener(CoverVideoPlayer player) {
        this.player = player;
    }

    @Override
    public boolean onLongClick(View v) {
        if (player.videoLongClickListener != null) {
            player.videoLongClickListener.onLongClick();
        }
        // Returning false leaves the long click unconsumed, so the view's default long-press
        // handling may still run.
        return false;
    }
}
