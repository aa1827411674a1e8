/*
 * Closes the gift activity when the SVGA helper reports that playback has finished.
 */
package com.melnetro.worldtalk.ui.chat;

import app.util.SvgaHelper;

class SvgaFinishListener implements SvgaHelper.OnSVGALisener {
    final SvgaGiftActivity activity;

    SvgaFinishListener(SvgaGiftActivity activity) {
        this.activity = activity;
    }

    public void onFinished() {
        this.activity.finish();
    }
}
