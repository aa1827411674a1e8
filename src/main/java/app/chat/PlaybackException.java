/*
 * Unchecked exception for playback failures that carries only a message.
 */
package app.chat;

public class PlaybackException extends RuntimeException {
    public PlaybackException(String message) {
        super(message);
    }
}
