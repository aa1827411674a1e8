// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech, native, not served): no speech service here; event with one recognition result.
package com.microsoft.cognitiveservices.speech;

public class SpeechRecognitionEventArgs {

    private final SpeechRecognitionResult result;

    public SpeechRecognitionEventArgs(SpeechRecognitionResult result) {
        this.result = result;
    }

    public SpeechRecognitionResult getResult() {
        return result;
    }
}
