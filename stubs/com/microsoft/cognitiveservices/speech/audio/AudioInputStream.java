// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech, native, not served): no speech service here; audio input base.
package com.microsoft.cognitiveservices.speech.audio;

public class AudioInputStream {

    public void close() {
    }
}
