// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech, native, not served): no speech service here; PCM format description.
package com.microsoft.cognitiveservices.speech.audio;

public class AudioStreamFormat {

    public final long samplesPerSecond;
    public final short bitsPerSample;
    public final short channels;

    private AudioStreamFormat(long samplesPerSecond, short bitsPerSample, short channels) {
        this.samplesPerSecond = samplesPerSecond;
        this.bitsPerSample = bitsPerSample;
        this.channels = channels;
    }

    public static AudioStreamFormat getWaveFormatPCM(long samplesPerSecond, short bitsPerSample, short channels) {
        return new AudioStreamFormat(samplesPerSecond, bitsPerSample, channels);
    }
}
