/*
 * Touch handler set by DraggableSvgaButton.setDragListener. It moves the button's view with the
 * finger and, on release, marks the gesture as a drag or a tap before snapping the view to a side.
 * A press stores the start point in the owner's downRaw and lastRaw fields. Each move shifts the
 * view by the change since the last event and clamps it to the owner's static screen size. The
 * returned flag controls whether the view's own click handling runs.
 */
package com.melnetro.worldtalk.widget.luckpan;

import android.view.MotionEvent;
import android.view.View;

class DraggableSvgaTouchListener implements View.OnTouchListener {
    final DraggableSvgaButton owner;

    DraggableSvgaTouchListener(DraggableSvgaButton button) {
        this.owner = button;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Cleared on each press, so the press is not consumed and the view can still track
                // a click.
                this.owner.dragged = false;
                int rawX = (int)event.getRawX();
                this.owner.lastRawX = rawX;
                this.owner.downRawX = rawX;
                int rawY = (int)event.getRawY();
                this.owner.lastRawY = rawY;
                this.owner.downRawY = rawY;
                break;
            }
            case MotionEvent.ACTION_UP: {
                int dx = Math.abs((int)event.getRawX() - this.owner.downRawX);
                int dy = Math.abs((int)event.getRawY() - this.owner.downRawY);
                //移动超过14像素视为拖动
                boolean movedX = 14 < dx;
                // Example: press at (200, 400) and release at (205, 410) gives dx 5 and dy 10, so
                // the gesture counts as a tap and dragged stays false.
                this.owner.dragged = movedX || 14 < dy;
                // Runs after taps too, so every release animates the view toward a side.
                this.owner.snapToEdge(view);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Measured from the previous event rather than the press, so each move applies
                // only the new movement, and lastRaw is updated after the layout.
                int dx = (int)event.getRawX() - this.owner.lastRawX;
                int dy = (int)event.getRawY() - this.owner.lastRawY;
                int left = view.getLeft() + dx;
                int top = view.getTop() + dy;
                int right = view.getRight() + dx;
                int bottom = view.getBottom() + dy;
                //限制在屏幕范围内
                if (left < 0) {
                    right = view.getWidth() + 0;
                    left = 0;
                }

                // The limits come from the owner's static screen size, whose height excludes the
                // status bar. Example: a 150 px tall view pushed to bottom 2000 with screenHeight
                // 1900 gets bottom 1900 and top 1750.
                if (right > DraggableSvgaButton.screenWidth) {
                    right = DraggableSvgaButton.screenWidth;
                    left = right - view.getWidth();
                }

                if (top < 0) {
                    bottom = view.getHeight() + 0;
                    top = 0;
                }

                if (bottom > DraggableSvgaButton.screenHeight) {
                    bottom = DraggableSvgaButton.screenHeight;
                    top = bottom - view.getHeight();
                }

                view.layout(left, top, right, bottom);
                this.owner.lastRawX = (int)event.getRawX();
                this.owner.lastRawY = (int)event.getRawY();
                break;
            }
            default:
                break;
        }

        // True only after a release that moved beyond 14 px, which consumes the release and keeps
        // the click listener from firing. A tap returns false and gets its normal click.
        return this.owner.dragged;
    }
}
