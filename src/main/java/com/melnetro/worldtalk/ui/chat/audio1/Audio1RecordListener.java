/*
 * Connects AudioMan recording events to the activity's recognizer. Each voice segment is stamped
 * with a start time, and that same time both opens and closes its recognition.
 */
package com.melnetro.worldtalk.ui.chat.audio1;

import com.melnetro.worldtalk.speech.sound.AudioMan;

class Audio1RecordListener implements AudioMan.OnRecordListener {

    final Audio1BaseActivity activity;

    Audio1RecordListener(Audio1BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVoice(byte[] data, int end) {
        // Raw PCM bytes of the utterance go to the recognizer unchanged.
        activity.feedAudioData(data, end);
    }

    @Override
    public void onVoiceEnd() {
        activity.stopRecognizing(activity.lastRecordTime);
    }

    @Override
    public void onVoiceStart() {
        // The timestamp is stored on the activity before startRecognizing, so onVoiceEnd can stop
        // the matching session with the same value.
        activity.lastRecordTime = System.currentTimeMillis();
        activity.startRecognizing(activity.lastRecordTime);
    }
}
