/*
 * Touch listener that switches EmojiInputView to mode 1 whenever a finger lifts off the watched
 * view.
 */
package com.melnetro.worldtalk.widget.emoji;

import android.view.MotionEvent;
import android.view.View;

class InputTouchListener implements View.OnTouchListener {
    final EmojiInputView inputView;

    InputTouchListener(EmojiInputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP: {
                inputView.switchMode(1);
                break;
            }
        }
        // Returning false lets the view's own touch handling still run.
        return false;
    }
}
