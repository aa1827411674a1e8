// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer, not served): SVGAImageView.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that would play an SVGA animation. With no renderer here it only holds the video
 * item and the frame it was stepped to; it draws nothing of its own.
 * (Obfuscated a(int,boolean) = stepToFrame.)
 */
public class SVGAImageView extends AppCompatImageView {

    private SVGAVideoEntity videoItem;
    private SVGACallback callback;
    private boolean clearsAfterDetached;
    private int currentFrame;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    /** Moves to the frame; andPlay would continue from there, which needs the missing renderer. */
    public void stepToFrame(int frame, boolean andPlay) {
        currentFrame = frame;
        if (callback != null && videoItem != null && videoItem.getFrames() > 0) {
            callback.onStep(frame, (double) (frame + 1) / videoItem.getFrames());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (clearsAfterDetached) {
            videoItem = null;
        }
    }
}
