// Stand-in for zxing-lite 1.x (com.king.zxing, not served; uses the served com.google.zxing core): CaptureActivity.
package com.king.zxing;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Scan screen: shows getLayoutId(). There is no camera here, so no code is ever scanned and
 * the screen only closes when the user leaves it.
 */
public class CaptureActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
    }

    /** The screen's layout (obfuscated Bb()); 0 shows none. */
    public int getLayoutId() {
        return 0;
    }
}
