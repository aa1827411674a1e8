package com.melnetro.worldtalk.widget;

import com.opensource.svgaplayer.L;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.r_2;

/**
 * Parse-completion callback for an SVGA animation. On success the result is handed to the held
 * image view; if that view is null it is dropped.
 */
class SvgaParseCallback implements r_2.ParseCompletion {


    SvgaParseCallback(LoadDataFlyView loadView, SVGAImageView svgaView) {
        this.loadView = loadView;
        this.svgaView = svgaView;
    }

    final LoadDataFlyView loadView;
    final SVGAImageView svgaView;
    @Override
    public void a(L l) {
        // Nothing is played when no view was supplied.
        if (svgaView != null) {
            svgaView.setVideoItem(l);
            svgaView.a(0, true);
        }
    }

    @Override
    public void onError() {

    }
}
