/*
 * Key listener that makes the back key return EmojiInputView to mode 0 first, consuming the key,
 * whenever it is in another mode.
 */
package com.melnetro.worldtalk.widget.emoji;

import android.view.KeyEvent;
import android.view.View;

class InputKeyListener implements View.OnKeyListener {
    final EmojiInputView inputView;

    InputKeyListener(EmojiInputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
            // 不在模式0时，返回键先切回模式0并消费该事件
            if(inputView.currentMode != 0)
            {
                inputView.switchMode(0);
                return true;
            }
        }
        // All other keys, and back while already in mode 0, fall through to default handling.
        return false;
    }
}
