/*
 * Receives the SVGA asset decoded by loadTicketAnimation and shows it in the activity's animation
 * view; decode errors are ignored.
 */
package com.melnetro.worldtalk.ui.main.ticket;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

class VideoParseCallback implements SVGAParser.ParseCompletion {

    final TicketActivity activity;

    VideoParseCallback(TicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(SVGAVideoEntity videoItem) {
        // unbind sets this field to null, so a result that arrives after unbinding is skipped;
        // stepToFrame with true plays from the first frame.
        if (activity.mSVGAKninghtood != null) {
            activity.mSVGAKninghtood.setVideoItem(videoItem);
            activity.mSVGAKninghtood.stepToFrame(0, true);
        }
    }

    @Override
    public void onError() {

    }
}
