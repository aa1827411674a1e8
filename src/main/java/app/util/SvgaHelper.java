/*
 * Plays an SVGA animation from the app assets into a view. The shared parser decodes the named
 * asset, and a parse callback holding the view and the caller's finish listener receives the
 * result. Null or empty names return at once without any callback.
 */
package app.util;

import android.text.TextUtils;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;

import java.util.HashSet;
import java.util.Set;

public class SvgaHelper {
    /**
     * Fixed set of asset names filled once at class load; playSvga does not consult it.
     */
    private static Set<String> svgaFileNames = new HashSet<>();

    static {
        svgaFileNames.add("love.svga");
        svgaFileNames.add("chocolate.svga");
        svgaFileNames.add("lips.svga");
        svgaFileNames.add("ring.svga");
        svgaFileNames.add("lipstick.svga");
    }

    public static void playSvga(SVGAImageView imageView, String fileName, OnSVGALisener onSVGALisener) {
        if (TextUtils.isEmpty(fileName)) {
            return;
        }
        // The library's shared parser, so one parser is reused across calls.
        SVGAParser parser = SVGAParser.Companion.shareParser();
        SvgaParseCallback parseCallback = new SvgaParseCallback(imageView, onSVGALisener);
        SvgaPlayCallback playCallback = new SvgaPlayCallback();
        parser.decodeFromAssets(fileName, parseCallback, playCallback);
    }

    /**
     * Finish callback handed on to the parse callback.
     */
    public interface OnSVGALisener {
        void onFinished();
    }
}
