// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served): GSYVideoManager.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Process-wide player state: the mute flag and the player that last started. There is no media
 * engine here, so pausing and releasing only move that player's state.
 * Obfuscated o_2: m()=instance(), a(boolean)=setNeedMute, p()=releaseAllVideos, n()=onPause.
 */
public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private boolean needMute;
    private GSYBaseVideoPlayer currentPlayer;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    /** Called by a player when it starts preparing. */
    public void setCurrentPlayer(GSYBaseVideoPlayer player) {
        if (currentPlayer != null && currentPlayer != player) {
            currentPlayer.release();
        }
        currentPlayer = player;
    }

    /** Puts the current player back to its normal (not playing) state. */
    public static void releaseAllVideos() {
        GSYBaseVideoPlayer player = INSTANCE.currentPlayer;
        INSTANCE.currentPlayer = null;
        if (player != null) {
            player.release();
        }
    }

    /** Pauses the current player when it is playing. */
    public static void onPause() {
        GSYBaseVideoPlayer player = INSTANCE.currentPlayer;
        if (player != null) {
            player.onVideoPause();
        }
    }
}
