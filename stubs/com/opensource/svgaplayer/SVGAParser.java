// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer, not served): SVGAParser.
package com.opensource.svgaplayer;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.List;

/**
 * Loads SVGA animations. There is no SVGA decoder here: every decode reports
 * ParseCompletion.onError on the main thread, the path callers already handle.
 * (Obfuscated r_2: e.b() = Companion.shareParser(), a(..) = decodeFromAssets.)
 */
public class SVGAParser {

    public static final Companion Companion = new Companion();

    private static SVGAParser shared;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void decodeFromAssets(String name, ParseCompletion callback, PlayCallback playCallback) {
        if (callback != null) {
            mainHandler.post(callback::onError);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public SVGAParser shareParser() {
            synchronized (SVGAParser.class) {
                if (shared == null) {
                    shared = new SVGAParser();
                }
                return shared;
            }
        }
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public interface PlayCallback {
        void onPlay(List<? extends File> file);
    }
}
