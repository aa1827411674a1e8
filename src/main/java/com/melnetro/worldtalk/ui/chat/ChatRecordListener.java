/*
 * Record callbacks for ChatAudioActivity. Only a finished recording is acted on: its path and
 * length are posted to onRecordResult on the UI thread with isCache false. Voice-start, voice-data
 * and voice-end events are ignored.
 */
package com.melnetro.worldtalk.ui.chat;

import com.melnetro.worldtalk.speech.sound.SoundMan;

class ChatRecordListener implements SoundMan.OnRecordListener {
    final ChatAudioActivity activity;

    ChatRecordListener(ChatAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecord(final String filePath, final long length) {
        activity.runOnUiThread(() -> activity.onRecordResult(filePath, length, false));
    }

    @Override
    public void onVoiceStart() {
    }

    @Override
    public void onVoice(byte[] data, int len) {
    }

    @Override
    public void onVoiceEnd() {
    }
}
