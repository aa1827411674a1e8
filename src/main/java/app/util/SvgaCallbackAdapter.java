package app.util;

import com.opensource.svgaplayer.f_2;

/**
 * Forwards only the finish event to the parse callback's listener; the other playback callbacks
 * are ignored.
 */
class SvgaCallbackAdapter implements f_2 {

    final SvgaParseCallback outer;

    SvgaCallbackAdapter(SvgaParseCallback svgaParseCallback) {
        outer = svgaParseCallback;
    }

    @Override
    public void a(int i, double v) {

    }

    @Override
    public void onFinished() {
        if (outer.listener != null){
            outer.listener.onFinished();
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void a() {

    }
}
