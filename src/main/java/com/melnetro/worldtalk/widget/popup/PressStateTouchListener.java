/*
 * Copies the male button's touch state onto another view: pressed on ACTION_DOWN, cleared on
 * ACTION_UP or ACTION_CANCEL, unchanged on moves.
 */
package com.melnetro.worldtalk.widget.popup;

import android.view.MotionEvent;
import android.view.View;

// 触摸监听，同步改变三角形图片的按下状态
class PressStateTouchListener implements View.OnTouchListener
{
    final View pressedView;
    final HomeSexPopupWindow owner;

    PressStateTouchListener(HomeSexPopupWindow owner, View pressedView)
    {
        this.owner = owner;
        this.pressedView = pressedView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                pressedView.setPressed(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressedView.setPressed(false);
                break;
        }
        // Returning false leaves the event unconsumed, so the button's own press and click
        // handling still run.
        return false;
    }
}
