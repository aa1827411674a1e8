/*
 * Drags the floating window by shifting the manager's window layout parameters with the finger,
 * and on release snaps it to the nearer side edge. A release after a drag longer than the system
 * touch slop is consumed so it does not count as a click. Every other event returns false and goes
 * on to the view's own touch handling.
 */
package com.melnetro.worldtalk.ui.floatview;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

class DragTouchListener implements View.OnTouchListener {
        final FloatWindowManager manager;

        DragTouchListener(FloatWindowManager m){
            manager=m;
        };


    /**
     * Raw screen coordinates of the press start, used for the total-travel test, and of the last
     * handled event, used for the per-move deltas.
     */
    float downRawX,downRawY;
        float lastRawX,lastRawY;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                 lastRawX=event.getRawX();
                 lastRawY=event.getRawY();

                 downRawX=event.getRawX();
                 downRawY=event.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    float nx=event.getRawX();
                    float ny=event.getRawY();
                    // Snaps by where the finger is released. On a 1080-pixel-wide screen a release
                    // at x 700 is past 540, so x becomes 1080 minus the view width, for example
                    // 880 for a 200-pixel view; a release left of the middle sets x to 0.
                    if (nx > manager.getScreenWidth() / 2) {
                        manager.layoutParams.x = manager.getScreenWidth() - manager.floatView.getWidth();
                    } else {
                        manager.layoutParams.x = 0;
                    }
                    manager.windowManager.updateViewLayout(manager.floatView, manager.layoutParams);

                    float xDistance=nx-downRawX;
                    float yDistance=ny-downRawY;

                    if(Math.sqrt(xDistance*xDistance+yDistance*yDistance)> ViewConfiguration.get(manager.context).getScaledTouchSlop()){
                        //intercept click when drag over range:system touchSlop
                        return true;

                    }

                    break;
                case MotionEvent.ACTION_MOVE:
                    float rawxmove=event.getRawX();
                    float rawymove=event.getRawY();

                        float dx = rawxmove-lastRawX;
                        float dy = rawymove - lastRawY;


                        manager.layoutParams.x = ((int) (manager.layoutParams.x + (dx)));
                        manager.layoutParams.y = ((int) (manager.layoutParams.y + (dy)));
                        manager.windowManager.updateViewLayout(manager.floatView, manager.layoutParams);

                        lastRawX=rawxmove;
                        lastRawY=rawymove;

                    break;

                default:
                    break;
            }
            return false;
        }
    }
