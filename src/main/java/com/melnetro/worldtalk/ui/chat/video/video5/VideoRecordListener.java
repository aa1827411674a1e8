/*
 * Connects the audio recorder to the activity's speech recognizer. At voice start it stores the
 * current time in recognizeStartTime and opens a session keyed by that time. Each PCM chunk is
 * then fed to the recognizer, and at voice end the session with that same stored time is stopped.
 */
package com.melnetro.worldtalk.ui.chat.video.video5;

import com.melnetro.worldtalk.speech.sound.AudioMan;

class VideoRecordListener implements AudioMan.OnRecordListener {
    final VideoBaseActivity activity;
    VideoRecordListener(VideoBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVoice(byte[] pcm, int size) {
        activity.feedRecognizer(pcm, size);
    }

    @Override
    public void onVoiceEnd() {
        activity.stopRecognizeSession(activity.recognizeStartTime);
    }

    @Override
    public void onVoiceStart() {
        activity.recognizeStartTime = System.currentTimeMillis();
        activity.startRecognizeSession(activity.recognizeStartTime);
    }
}
