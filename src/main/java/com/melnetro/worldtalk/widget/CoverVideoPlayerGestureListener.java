/*
 * Gesture callbacks for CoverVideoPlayer, reached through the runnable that created the detector.
 * A double tap goes to touchDoubleUp. A long press goes to the optional long-click listener. A
 * confirmed single tap toggles the player UI. Each callback still returns the superclass result.
 */
package com.melnetro.worldtalk.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

class CoverVideoPlayerGestureListener extends GestureDetector.SimpleOnGestureListener {

    final CoverVideoPlayerInitRunnable outer;

    CoverVideoPlayerGestureListener(CoverVideoPlayerInitRunnable outer) {
        this.outer = outer;
    }

    //双击
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        outer.player.touchDoubleUp(e);
        return super.onDoubleTap(e);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (outer.player.videoLongClickListener != null) {
            outer.player.videoLongClickListener.onLongClick();
        }
        super.onLongPress(e);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        //如滚动getChangePosition是true 不重复处理事件
        if (!CoverVideoPlayer.isChangingPosition(outer.player) && !outer.player.mChangeVolume && !outer.player.mBrightness) {
            outer.player.onClickUiToggle(e);
        }
        return super.onSingleTapConfirmed(e);
    }
}
