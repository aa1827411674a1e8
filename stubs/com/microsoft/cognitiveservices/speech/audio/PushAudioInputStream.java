// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech, native, not served): no speech service here; push stream; written bytes are counted and dropped.
package com.microsoft.cognitiveservices.speech.audio;

public class PushAudioInputStream extends AudioInputStream {

    private final AudioStreamFormat format;
    private long written;
    private boolean closed;

    private PushAudioInputStream(AudioStreamFormat format) {
        this.format = format;
    }

    public static PushAudioInputStream create(AudioStreamFormat format) {
        return new PushAudioInputStream(format);
    }

    public void write(byte[] dataBuffer) {
        if (!closed && dataBuffer != null) {
            written += dataBuffer.length;
        }
    }

    @Override
    public void close() {
        closed = true;
    }
}
