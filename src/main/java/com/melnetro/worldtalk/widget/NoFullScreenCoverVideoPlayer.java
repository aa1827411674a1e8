package com.melnetro.worldtalk.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;

import com.melnetro.worldtalk.image.GlideHelper;

/**
 * Cover video player whose start button plays in place instead of opening the fullscreen copy.
 * The cover shows the given placeholder until the image has loaded.
 */
public class NoFullScreenCoverVideoPlayer extends CoverVideoPlayer {

    public NoFullScreenCoverVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public NoFullScreenCoverVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoFullScreenCoverVideoPlayer(Context context) {
        super(context);
    }

    public void setCoverUrl(String url, @DrawableRes int placeholder) {
        this.coverUrl = url;
        GlideHelper.getGlideRequests(getContext().getApplicationContext())
                .load(url)
                .placeholder(placeholder)
                .into(thumbImage);
        thumbImage.setOnLongClickListener(new CoverVideoPlayerLongClickListener(this));
    }

    @Override
    protected void startButtonLogic() {
        startPlayLogic();
    }
}
