// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer, not served): SVGACallback.
package com.opensource.svgaplayer;

/** Playback events of an SVGAImageView (obfuscated f_2: a(int,double)=onStep, a()=onRepeat). */
public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
