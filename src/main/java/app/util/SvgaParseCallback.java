package app.util;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.r_2;

/**
 * On success it starts the animation and hooks up finish reporting. A parse error is also reported
 * as finished, so the caller always gets an end signal.
 */
class SvgaParseCallback implements r_2.ParseCompletion {

    final SVGAImageView view;
    final SvgaHelper.OnSVGALisener listener;

    SvgaParseCallback(SVGAImageView view, SvgaHelper.OnSVGALisener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void a(com.opensource.svgaplayer.L videoItem) {
        // With no view there is nothing to play, and the listener is not called.
        if (view == null) {
            return;
        }
        view.setClearsAfterDetached(true);
        view.setVideoItem(videoItem);
        view.a(0, true);
        view.setCallback(new SvgaCallbackAdapter(this));
    }

    @Override
    public void onError() {
        if (listener != null) {
            listener.onFinished();
        }
    }
}
