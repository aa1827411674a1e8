/*
 * Callback contract that delivers a playback event as a topic, a numeric code and extra text, plus
 * a release hook.
 */
package app.chat;

public interface PlaybackEvents {
    void onPlaybackEvent(String topic, int code, String extra);

    void release();
}
