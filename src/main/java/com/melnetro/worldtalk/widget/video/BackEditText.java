/*
 * Edit text that reports the hardware back key to a registered BackListener before the input
 * method handles it, without consuming the key, so the keyboard still closes as usual.
 */
package com.melnetro.worldtalk.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

public class BackEditText extends AppCompatEditText {

    private BackListener backListener;

    public BackEditText(Context context) {
        super(context);
    }

    public BackEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // There is no action check, so one back press usually calls onBack twice, once for
        // ACTION_DOWN and once for ACTION_UP.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if(backListener != null) {
                backListener.onBack(this);
            }
        }
        return false;
    }

    public void setBackListener(BackListener backListener) {
        this.backListener = backListener;
    }

    public interface BackListener {
        void onBack(TextView net);
    }
}
