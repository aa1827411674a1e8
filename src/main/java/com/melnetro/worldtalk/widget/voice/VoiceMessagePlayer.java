/*
 * Process-wide singleton that plays one voice message's AMR file at a time. play stops whatever is
 * current, opens the file from the message's URI path and starts a new AmrFilePlayer. Each start
 * or stop posts a MessageStateHolder on the default EventBus, with the sent flag true for playing
 * and false for stopped, and stops also reach the registered listener. A natural end returns
 * through PlayStoppedListener on the main thread into onPlayStopped.
 */
package com.melnetro.worldtalk.widget.voice;

import com.melnetro.worldtalk.speech.sound.AmrFilePlayer;

import app.chat.event.MessageStateHolder;

import io.rong.imlib.model.Message;
import io.rong.message.VoiceMessage;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import org.greenrobot.eventbus.EventBus;

public class VoiceMessagePlayer {

    private static final String TAG = "VoiceMessagePlayer";

    private static VoiceMessagePlayer instance = new VoiceMessagePlayer();

    /**
     * Last message handed to playback; stop does not clear it, so it stays set after playback
     * ends.
     */
    private Message currentMessage;
    private OnVoicePlayerListener listener;
    private AmrFilePlayer player;

    public boolean playing;

    private VoiceMessagePlayer() {
    }

    public static VoiceMessagePlayer getInstance() {
        return instance;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void stop() {
        // Nothing has ever played, so there is nothing to stop or report.
        if(currentMessage == null) {
            return;
        }

        if(player != null && playing) {

            player.stop();

            playing = false;

            MessageStateHolder eventHolder = new MessageStateHolder(currentMessage);
            eventHolder.setSent(false);
            EventBus.getDefault().post(eventHolder);

            if(listener != null)
                listener.onVoiceStopped(currentMessage);
        }
    }

    public void stopIfPlaying(Message message) {
        if(message == null || !(message.getContent() instanceof VoiceMessage)) {
            return;
        }

        // Compared by message id, so another Message instance for the same stored message also
        // stops playback.
        if(currentMessage != null && currentMessage.getMessageId() == message.getMessageId()) {
            stop();
        }
    }

    final void onPlayStopped(Message message) {
        if(message == null) return;

        MessageStateHolder holder = new MessageStateHolder(message);
        holder.setSent(false);
        EventBus.getDefault().post(holder);

        playing = false;

        if(listener != null)
            listener.onVoiceStopped(message);
    }

    private void startPlayback(InputStream is, Message msg, String path) {
        player = new AmrFilePlayer(new PlayStoppedListener(this, msg));
        player.start(is, path);

        playing = true;

        MessageStateHolder eventHolder = new MessageStateHolder(msg);
        eventHolder.setSent(true);
        EventBus.getDefault().post(eventHolder);

        currentMessage = msg;
    }

    public void play(Message msg) {
        if(msg == null || !(msg.getContent() instanceof VoiceMessage)) {
            return;
        }

        if(currentMessage != null) {
            stop();
        }

        VoiceMessage voice = (VoiceMessage) msg.getContent();
        // Playback already stopped above stays stopped when the message has no URI or no path.
        String amrFilePath = voice.getUri() == null ? null : voice.getUri().getPath();
        if(amrFilePath == null) {
            return;
        }

        try {
            FileInputStream fis = new FileInputStream(amrFilePath);
            startPlayback(fis, msg, amrFilePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void setOnVoicePlayerListener(OnVoicePlayerListener listener) {
        this.listener = listener;
    }

    public interface OnVoicePlayerListener {
        void onVoiceStopped(Message message);
    }

}
