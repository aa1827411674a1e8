/*
 * Gesture callbacks for VideoCallTrans where only a single tap-up acts. It passes the recycler
 * view to tapListener when both are set.
 */
package com.melnetro.worldtalk.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

class VideoCallTransGestureListener implements GestureDetector.OnGestureListener {

    final VideoCallTrans trans;

    VideoCallTransGestureListener(VideoCallTrans trans) {
        this.trans = trans;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Every callback returns false, so the detector never reports a gesture as consumed and
        // the list's own touch handling stays in effect.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (trans.tapListener != null && trans.recyclerView != null) {
            trans.tapListener.onListTap(trans.recyclerView);
        }
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
