/*
 * Receives the decoded SVGA animation for a DraggableSvgaButton and sets it on the button's image
 * view, starting from frame 0. A null image view drops the result, and a decode error is ignored,
 * so the view simply shows no animation.
 */
package com.melnetro.worldtalk.widget.luckpan;

import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;

class DraggableSvgaLoadCallback implements SVGAParser.ParseCompletion {
    final DraggableSvgaButton owner;
    final SVGAImageView imageView;

    DraggableSvgaLoadCallback(DraggableSvgaButton button, SVGAImageView view) {
        this.owner = button;
        this.imageView = view;
    }

    @Override
    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
        SVGAImageView target = this.imageView;
        if (target != null) {
            target.setVideoItem(svgaVideoEntity);
            this.imageView.stepToFrame(0, true);
        }

    }


    @Override
    public void onError() {

    }
}
