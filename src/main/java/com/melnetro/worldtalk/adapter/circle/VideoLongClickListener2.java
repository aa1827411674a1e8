/*
 * On a long press of a video, opens SaveOptionActivity through start2 with the context and video
 * URL held by the VideoFullscreenListener, reading both at press time.
 */
package com.melnetro.worldtalk.adapter.circle;

import com.melnetro.worldtalk.ui.circle.option.SaveOptionActivity;
import com.melnetro.worldtalk.widget.CoverVideoPlayer;

class VideoLongClickListener2 implements CoverVideoPlayer.OnVideoLongClickListener {

    final VideoFullscreenListener holder;

    VideoLongClickListener2(VideoFullscreenListener videoFullscreenListener) {
        this.holder = videoFullscreenListener;
    }

    @Override
    public void onLongClick() {
        SaveOptionActivity.start2(this.holder.context, this.holder.videoInfo.getUrl(), 2, false);
    }
}
