/*
 * MediaPlayer completion listener that turns the end of playback into an onStop() call on the
 * EventListener it was given.
 */
package app.chat;

import android.media.MediaPlayer;

class CompletionForwarder implements MediaPlayer.OnCompletionListener {

    final MediaUtil owner;

    final MediaUtil.EventListener listener;

    CompletionForwarder(MediaUtil owner, MediaUtil.EventListener eventListener) {
        this.owner = owner;
        this.listener = eventListener;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        listener.onStop();
    }
}
