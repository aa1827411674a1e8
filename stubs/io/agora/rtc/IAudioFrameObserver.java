// Stand-in for the Agora RTC SDK (io.agora.rtc, native, not used here): raw audio frame observer.
package io.agora.rtc;

import io.agora.rtc.audio.AudioParams;

public interface IAudioFrameObserver {

    int POSITION_PLAYBACK = 1;
    int POSITION_RECORD = 2;
    int POSITION_MIXED = 4;
    int POSITION_BEFORE_MIXING = 8;

    boolean onRecordFrame(AudioFrame audioFrame);

    boolean onPlaybackFrame(AudioFrame audioFrame);

    boolean onPlaybackFrameBeforeMixing(AudioFrame audioFrame, int uid);

    boolean onPlaybackFrameBeforeMixingEx(AudioFrame audioFrame, int uid, String channelId);

    boolean onMixedFrame(AudioFrame audioFrame);

    boolean isMultipleChannelFrameWanted();

    AudioParams getRecordAudioParams();

    AudioParams getPlaybackAudioParams();

    AudioParams getMixedAudioParams();

    int getObservedAudioFramePosition();
}
