/*
 * On click, scrolls VideoCallTrans to the top, clears mirrored and resets the count, the same
 * reset the scroll listener does at the bottom.
 */
package com.melnetro.worldtalk.widget;

import android.view.View;

class VideoCallTransClickListener implements View.OnClickListener {

    final VideoCallTrans trans;

    VideoCallTransClickListener(VideoCallTrans trans) {
        this.trans = trans;
    }

    @Override
    public void onClick(View v) {
        trans.scrollToTop();
        trans.mirrored = false;
        trans.resetCount();
    }
}
