/*
 * Singleton that plays audio through one shared MediaPlayer and notifies one EventListener when
 * playback ends or is replaced. setEventListener() installs a CompletionForwarder on the current
 * player. playStream() reuses that player for a file descriptor, while loadDuration() swaps in a
 * new player built from a URL and attaches the stored listener to it again.
 */
package app.chat;

import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import com.melnetro.worldtalk.app.MyApp;

import java.io.FileInputStream;
import java.io.IOException;

public class MediaUtil {

    private static final String TAG = "MediaUtil";
    /**
     * Created eagerly when the class loads, so getInstance() needs no locking.
     */
    private static MediaUtil instance = new MediaUtil();

    private MediaPlayer player = new MediaPlayer();
    private EventListener listener;

    private MediaUtil() {
    }

    public static MediaUtil getInstance() {
        return instance;
    }

    /**
     * 停止播放
     */
    public void stop() {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
    }

    public void setEventListener(EventListener eventListener) {
        if (player != null) {
            player.setOnCompletionListener(new CompletionForwarder(this, eventListener));
        }
        this.listener = eventListener;
    }

    /**
     * 播放指定文件
     *
     * @param inputStream 录音文件
     */
    public void playStream(FileInputStream inputStream) {
        try {
            // Notifies the listener before the new stream starts, so whatever showed the previous
            // playback can reset.
            if (listener != null) {
                listener.onStop();
            }
            // reset() returns the player to its idle state, the only state that accepts
            // setDataSource(), whatever it was doing before.
            player.reset();
            player.setDataSource(inputStream.getFD());
            player.prepare();
            player.start();
        } catch (IOException e) {
            Log.e(TAG, "play error:" + e);
        }
    }

    /**
     * 加载音频文件
     *
     * @return 音频时长
     */
    public long loadDuration(String url) {
        MediaPlayer created = MediaPlayer.create(MyApp.getInstance(), Uri.parse(url));
        // MediaPlayer.create returns null on failure; then 0 is returned and the current player is
        // kept.
        if (created == null) {
            return 0;
        }
        if (player != null) {
            // The old player is released and replaced, so later playStream() calls use the newly
            // created one.
            player.release();
        }
        player = created;
        player.setOnCompletionListener(new CompletionForwarder(this, listener));
        // Duration in milliseconds, from the prepared player that create() returns.
        return player.getDuration();
    }

    public interface EventListener {
        void onStop();
    }

}
