// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served): video.StandardGSYVideoPlayer.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/** The standard player; subclasses give their own layout through getLayoutId(). */
public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No layout of its own in this stand-in: the standard controls are plain hidden views. */
    @Override
    public int getLayoutId() {
        return 0;
    }
}
