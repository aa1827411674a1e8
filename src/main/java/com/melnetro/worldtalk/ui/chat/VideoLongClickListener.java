/*
 * Handles a long press in the full-screen player: opens the save-option screen for the video url
 * with the value 2 and the activity's videoSaveEnabled flag.
 */
package com.melnetro.worldtalk.ui.chat;

import com.melnetro.worldtalk.ui.circle.option.SaveOptionActivity;
import com.melnetro.worldtalk.widget.CoverVideoPlayer;

class VideoLongClickListener implements CoverVideoPlayer.OnVideoLongClickListener {
    final VideoPlayerListener playerListener;
    final String url;

    VideoLongClickListener(VideoPlayerListener playerListener, String url) {
        this.playerListener = playerListener;
        this.url = url;
    }

    @Override
    public void onLongClick() {
        // The flag is read at click time, not when the listener was built.
        VideoViewActivity activity = playerListener.activity;
        SaveOptionActivity.start2(activity, url, 2, activity.videoSaveEnabled);
    }
}
