// Stand-in for the Agora RTC SDK (io.agora.rtc, native, not used here): one PCM audio frame.
package io.agora.rtc;

import java.nio.ByteBuffer;

public class AudioFrame {
    public int type;
    public int samplesPerChannel;
    public int bytesPerSample;
    public int channels;
    public int samplesPerSec;
    public ByteBuffer samples;
    public int numOfSamples;
    public long renderTimeMs;
    public int avsync_type;
}
