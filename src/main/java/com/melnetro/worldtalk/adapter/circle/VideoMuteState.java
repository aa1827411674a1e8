package com.melnetro.worldtalk.adapter.circle;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * Sound state shared by the feed's video players: muted while a video plays inline, with sound
 * while it plays full window.
 */
class VideoMuteState {

    private static boolean videoMuted = true;

    static void setVideoMuted(boolean muted) {
        videoMuted = muted;
        GSYVideoManager.instance().setNeedMute(muted);
    }

    static boolean isVideoMuted() {
        return videoMuted;
    }
}
