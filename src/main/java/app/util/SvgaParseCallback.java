/*
 * After an SVGA file is parsed, loads it into the target view, which drops its content once
 * detached, and starts playback from frame 0. It then attaches an adapter that reports the end of
 * playback to the listener. A parse error reports finished straight away.
 */
package app.util;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

class SvgaParseCallback implements SVGAParser.ParseCompletion {

    final SVGAImageView view;
    final SvgaHelper.OnSVGALisener listener;

    SvgaParseCallback(SVGAImageView view, SvgaHelper.OnSVGALisener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onComplete(SVGAVideoEntity videoItem) {
        // With no view the parsed item is dropped and the listener is never told.
        if (view == null) {
            return;
        }
        view.setClearsAfterDetached(true);
        view.setVideoItem(videoItem);
        // The second argument starts playback right after stepping to the first frame.
        view.stepToFrame(0, true);
        view.setCallback(new SvgaCallbackAdapter(this));
    }

    @Override
    public void onError() {
        if (listener != null) {
            listener.onFinished();
        }
    }
}
