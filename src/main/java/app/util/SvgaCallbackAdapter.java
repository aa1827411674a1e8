/*
 * Passes only the end of an SVGA animation on to the listener held by the SvgaParseCallback that
 * created this adapter. Step, pause and repeat events are ignored.
 */
package app.util;

import com.opensource.svgaplayer.SVGACallback;

class SvgaCallbackAdapter implements SVGACallback {

    final SvgaParseCallback outer;

    SvgaCallbackAdapter(SvgaParseCallback svgaParseCallback) {
        outer = svgaParseCallback;
    }

    @Override
    public void onStep(int i, double v) {

    }

    @Override
    public void onFinished() {
        // The listener is optional, so a missing one is skipped.
        if (outer.listener != null){
            outer.listener.onFinished();
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onRepeat() {

    }
}
