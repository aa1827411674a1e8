/*
 * Receives the result of parsing an SVGA animation: on success it gives the parsed entity to the
 * image view and steps to frame 0 with playback started, while parse errors are ignored.
 */
package com.melnetro.worldtalk.widget;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

class SvgaParseCallback implements SVGAParser.ParseCompletion {


    SvgaParseCallback(LoadDataFlyView loadView, SVGAImageView svgaView) {
        this.loadView = loadView;
        this.svgaView = svgaView;
    }

    final LoadDataFlyView loadView;
    final SVGAImageView svgaView;
    @Override
    public void onComplete(SVGAVideoEntity l) {
        if (svgaView != null) {
            svgaView.setVideoItem(l);
            svgaView.stepToFrame(0, true);
        }
    }

    @Override
    public void onError() {

    }
}
