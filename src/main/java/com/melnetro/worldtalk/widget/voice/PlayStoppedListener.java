/*
 * Player callback bound to one message that hands the stop back to VoiceMessagePlayer.
 */
package com.melnetro.worldtalk.widget.voice;

import android.os.Handler;
import android.os.Looper;

import com.melnetro.worldtalk.speech.sound.AmrFilePlayer;

import io.rong.imlib.model.Message;

/**
 * 语音播放完成的回调
 */
class PlayStoppedListener implements AmrFilePlayer.OnPlayerListener {

    final VoiceMessagePlayer player;
    final Message message;

    PlayStoppedListener(VoiceMessagePlayer player, Message message) {
        this.player = player;
        this.message = message;
    }

    @Override
    public void onPlayStopped() {
        // Posted to the main looper so the player state and listener are updated on the main
        // thread, whichever thread the player calls from.
        new Handler(Looper.getMainLooper()).post(() -> player.onPlayStopped(message));
    }
}
