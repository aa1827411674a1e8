// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech, native, not served): no speech service here; recognized text.
package com.microsoft.cognitiveservices.speech;

public class SpeechRecognitionResult {

    private final String text;

    public SpeechRecognitionResult(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
