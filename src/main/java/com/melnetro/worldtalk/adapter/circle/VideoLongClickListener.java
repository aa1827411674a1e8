package com.melnetro.worldtalk.adapter.circle;

import com.melnetro.worldtalk.ui.circle.option.SaveOptionActivity;
import com.melnetro.worldtalk.widget.CoverVideoPlayer;

/**
 * A long press in the full-window player opens SaveOptionActivity with this video's URL.
 * VideoStateListener.onEnterFullscreen installs this listener.
 */
class VideoLongClickListener implements CoverVideoPlayer.OnVideoLongClickListener {
    final VideoStateListener parent;

    VideoLongClickListener(VideoStateListener parent) {
        this.parent = parent;
    }

    @Override
    public void onLongClick() {
        VideoStateListener listener = parent;
        SaveOptionActivity.start2(listener.context, listener.videoInfo.getUrl(), 2, false);
    }
}
