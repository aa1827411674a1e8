/*
 * Agora audio frame observer that sends recorded frames to the activity's `pushByteBuffer`, which
 * passes them on for speech recognition. It asks for 16 kHz mono frames of 1024 samples for
 * capture, playback and mixed audio alike, and returns false for the playback and mixed callbacks.
 */
package com.melnetro.worldtalk.ui.chat.audio1;

import io.agora.rtc.AudioFrame;
import io.agora.rtc.IAudioFrameObserver;
import io.agora.rtc.audio.AudioParams;

class RecordFrameObserver implements IAudioFrameObserver {

    final Audio1CallActivity activity;

    RecordFrameObserver(Audio1CallActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onRecordFrame(AudioFrame audioFrame) {
        // The frame's sample buffer goes to `pushByteBuffer`, which copies it. `numOfSamples`
        // travels along as the size argument, not the byte length.
        activity.pushByteBuffer(audioFrame.samples, audioFrame.numOfSamples);
        return true;
    }

    @Override
    public boolean onPlaybackFrame(AudioFrame audioFrame) {
        return false;
    }

    @Override
    public boolean onPlaybackFrameBeforeMixing(AudioFrame audioFrame, int uid) {
        return false;
    }

    @Override
    public boolean onPlaybackFrameBeforeMixingEx(AudioFrame audioFrame, int uid, String channelId) {
        return false;
    }

    @Override
    public boolean onMixedFrame(AudioFrame audioFrame) {
        return false;
    }

    @Override
    public int getObservedAudioFramePosition() {
        return 2;
    }

    @Override
    public AudioParams getRecordAudioParams() {
        // The 16000 Hz mono format here matches the 16000 sample rate every recognizer is given in
        // `Audio1BaseActivity.onCreate`.
        return new AudioParams(16000, 1, 0, 1024);
    }

    @Override
    public AudioParams getPlaybackAudioParams() {
        return new AudioParams(16000, 1, 0, 1024);
    }

    @Override
    public AudioParams getMixedAudioParams() {
        return new AudioParams(16000, 1, 0, 1024);
    }

    @Override
    public boolean isMultipleChannelFrameWanted() {
        return true;
    }
}
