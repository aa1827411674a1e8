/*
 * Receives audio frames from the Agora engine and forwards only recorded frames to the activity,
 * which copies them into its speech recognition pipeline. The playback, pre-mixing and mixed
 * callbacks return false and read nothing from the frame. All three parameter getters return the
 * same AudioParams, and its 16000 matches the sample rate that every recognizer is given in
 * VideoBaseActivity.
 */
package com.melnetro.worldtalk.ui.chat.video.video5;

import io.agora.rtc.AudioFrame;
import io.agora.rtc.IAudioFrameObserver;
import io.agora.rtc.audio.AudioParams;

class AgoraAudioFrameObserver implements IAudioFrameObserver {

    final VideoCallActivity5 activity;

    AgoraAudioFrameObserver(VideoCallActivity5 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onRecordFrame(AudioFrame audioFrame) {
        // numOfSamples travels on as the size argument to pushPcmData, while the byte copy itself
        // is sized from the buffer's position and limit.
        activity.feedAudioBuffer(audioFrame.samples, audioFrame.numOfSamples);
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
    public AudioParams getPlaybackAudioParams() {
        return new AudioParams(16000, 1, 0, 1024);
    }

    @Override
    public AudioParams getRecordAudioParams() {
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

    @Override
    public int getObservedAudioFramePosition() {
        // 只观察录音位置的音频帧
        return 2;
    }
}
