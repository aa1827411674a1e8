/*
 * Resizes the SVGA gift view when it is posted. The width is always 70% of the screen width; only
 * "love.svga" also gets 70% of the screen height and top-centre placement.
 */
package com.melnetro.worldtalk.ui.chat;

import android.text.TextUtils;
import android.widget.FrameLayout;

import com.melnetro.worldtalk.app.MyApp;

class GiftLayoutRunnable implements Runnable {
    final SvgaGiftActivity activity;
    final String svgaFile;

    GiftLayoutRunnable(SvgaGiftActivity activity, String svgaFile) {
        this.activity = activity;
        this.svgaFile = svgaFile;
    }

    public void run() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) activity.giftView.getLayoutParams();
        // Example: on a screen 1080 pixels wide, the width is (int)(1080 * 0.7) = 756.
        layoutParams.width = (int) (MyApp.getInstance().getResources().getDisplayMetrics().widthPixels * 0.7);
        if (TextUtils.equals(svgaFile, "love.svga")) {
            layoutParams.height = (int) (MyApp.getInstance().getResources().getDisplayMetrics().heightPixels * 0.7);
            // 49 is Gravity.TOP (48) combined with Gravity.CENTER_HORIZONTAL (1).
            layoutParams.gravity = 49;
        }

        // The edited params are set back so the view lays out again with them.
        activity.giftView.setLayoutParams(layoutParams);
    }
}
