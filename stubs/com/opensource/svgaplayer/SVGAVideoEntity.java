// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer, not served): SVGAVideoEntity.
package com.opensource.svgaplayer;

/** A decoded animation. This stand-in cannot decode SVGA files, so none is ever made by the parser. */
public class SVGAVideoEntity {

    private final int frames;

    public SVGAVideoEntity(int frames) {
        this.frames = frames;
    }

    public int getFrames() {
        return frames;
    }
}
