package com.melnetro.worldtalk.widget.luckpan;

import com.opensource.svgaplayer.L;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.r_2;

/**
 * Parse completion callback started by DraggableSvgaButton.createView.
 */
class DraggableSvgaLoadCallback implements r_2.ParseCompletion {
    final DraggableSvgaButton owner;
    final SVGAImageView imageView;

    DraggableSvgaLoadCallback(DraggableSvgaButton button, SVGAImageView view) {
        this.owner = button;
        this.imageView = view;
    }

    @Override
    public void a(L svgaVideoEntity) {
        SVGAImageView target = this.imageView;
        // findViewById may return null; the result is then dropped.
        if (target != null) {
            target.setVideoItem(svgaVideoEntity);
            this.imageView.a(0, true);
        }

    }


    @Override
    public void onError() {

    }
}
