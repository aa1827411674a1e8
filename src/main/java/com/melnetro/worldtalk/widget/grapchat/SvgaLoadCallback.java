/*
 * Receives the parsed SVGA animation for the floating button and shows it in the button's image
 * view.
 */
package com.melnetro.worldtalk.widget.grapchat;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

class SvgaLoadCallback implements SVGAParser.ParseCompletion {

    final FloatingGrapChat owner;
    final SVGAImageView view;

    SvgaLoadCallback(FloatingGrapChat floatingGrapChat, SVGAImageView svgaImageView) {
        this.owner = floatingGrapChat;
        this.view = svgaImageView;
    }

    @Override
    public void onComplete(SVGAVideoEntity videoItem) {
        SVGAImageView imageView = view;
        // The view was looked up by id at inflation and is null if the layout lacks that id.
        if (imageView != null) {
            imageView.setVideoItem(videoItem);
            // This shows frame 0 and starts playback from it.
            imageView.stepToFrame(0, true);
        }
    }

    @Override
    public void onError() {
    }
}
