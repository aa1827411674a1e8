/*
 * Touch handler installed by DraggableSpinButton.setDragListener. It moves the button's view with
 * the finger and, on release, classifies the gesture as a drag or a tap. A press records the start
 * point in the owner's downRaw and lastRaw fields. Each move shifts the view by the change since
 * the last event and keeps it inside the owner's static screen size. A release sets the owner's
 * dragged flag and starts snapToEdge. The value returned decides whether the view's own click
 * handling still runs.
 */
package com.melnetro.worldtalk.widget.luckpan;

import android.view.MotionEvent;
import android.view.View;

class DraggableSpinTouchListener implements View.OnTouchListener {
    final DraggableSpinButton owner;

    DraggableSpinTouchListener(DraggableSpinButton button) {
        this.owner = button;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Reset on each press. Returning false for the press lets the view's normal touch
                // handling begin tracking a possible click.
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
                // Both distances are measured from the press, not from the last move, and 14 px or
                // less on both axes counts as a tap. Example: press (50, 50), release (70, 55)
                // gives dx 20 > 14, so the gesture is a drag.
                boolean dxCanMove = 14 < dx;
                if(dxCanMove){
                    this.owner.dragged=true;//对象的dragged移动状态标志为true
                }else{
                    this.owner.dragged= 14 < dy;
                }
                // Called on every release, including taps, so the view always animates toward a
                // side afterward.
                this.owner.snapToEdge(view);//动画和移动
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // The delta is taken from the previous event, so each move adds only the new
                // movement, and lastRaw is refreshed after the layout call.
                int moveX = (int)event.getRawX() - this.owner.lastRawX;//最后移过的距离
                int moveY = (int)event.getRawY() - this.owner.lastRawY;
                int left = view.getLeft() + moveX;
                int top = view.getTop() + moveY;
                int right = view.getRight() + moveX;
                int bottom = view.getBottom() + moveY;
                //限制在屏幕范围内
                if (left < 0) {
                    right = view.getWidth() + 0;
                    left = 0;
                }

                // The right and bottom limits come from the owner's static screen size, whose
                // height already excludes the status bar. Example: a 120 px wide view pushed to
                // right 1150 on a 1080 px screen is set to right 1080 and left 960.
                if (right > DraggableSpinButton.screenWidth) {
                    right = DraggableSpinButton.screenWidth;
                    left = right - view.getWidth();
                }

                if (top < 0) {
                    bottom = view.getHeight() + 0;
                    top = 0;
                }

                if (bottom > DraggableSpinButton.screenHeight) {
                    bottom = DraggableSpinButton.screenHeight;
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

        // True only after a release that moved more than 14 px. The release is then consumed and
        // the click listener does not fire, while a short tap passes through as a normal click.
        return this.owner.dragged;
    }
}
