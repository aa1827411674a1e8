/*
 * Moves the floating button under the finger and decides whether the gesture was a drag or a tap.
 * ACTION_DOWN records the start point in the owner's fields. Each ACTION_MOVE shifts the view by
 * the distance since the last event and keeps it inside screenWidth by usableHeight. ACTION_UP
 * sets dragged and calls snapToEdge. Returning false leaves the event to the view's own handling,
 * which lets a tap reach its click listener.
 */
package com.melnetro.worldtalk.widget.grapchat;

import android.view.MotionEvent;
import android.view.View;

class DragTouchListener implements View.OnTouchListener {

    final FloatingGrapChat owner;

    DragTouchListener(FloatingGrapChat floatingGrapChat) {
        this.owner = floatingGrapChat;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                owner.dragged = false;
                owner.lastX = owner.downX = (int) event.getRawX();
                owner.lastY = owner.downY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int dX = (int) event.getRawX() - owner.lastX;
                int dY = (int) event.getRawY() - owner.lastY;

                int left = view.getLeft() + dX;
                int top = view.getTop() + dY;
                int right = view.getRight() + dX;
                int bottom = view.getBottom() + dY;

                // Clamping shifts both edges by the overshoot, so the width stays constant; for
                // example, left -10 and right 90 become 0 and 100.
                if (left < 0) {
                    right = right + Math.abs(left);
                    left = 0;
                }

                if (right > owner.screenWidth) {
                    left = left - (right - owner.screenWidth);
                    right = owner.screenWidth;
                }

                if (top < 0) {
                    bottom += Math.abs(top);
                    top = 0;
                }

                // usableHeight is the screen height minus the status bar, measured once by
                // FloatingGrapChat.
                if (bottom > owner.usableHeight) {
                    top -= bottom - owner.usableHeight;
                    bottom = owner.usableHeight;
                }

                view.layout(left, top, right, bottom);
                // The last point advances on each move, so the next delta is measured from this
                // event rather than from the down point.
                owner.lastX = (int) event.getRawX();
                owner.lastY = (int) event.getRawY();

                break;
            case MotionEvent.ACTION_UP:
                int dx = Math.abs((int) event.getRawX() - owner.downX);
                int dy = Math.abs((int) event.getRawY() - owner.downY);
                // Moving more than 14 px from the down point on either axis counts as a drag, so a
                // 10 px wobble still clicks.
                if (14 < dx || 14 < dy) {
                    owner.dragged = true;
                } else {
                    owner.dragged = false;
                }

                owner.snapToEdge(view);
                break;
        }

        return owner.dragged;
    }
}
