// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech, native, not served): no speech service here; fromSubscription fails, which the callers treat as "recognition not available".
package com.microsoft.cognitiveservices.speech;

public class SpeechConfig {

    private String speechRecognitionLanguage;

    private SpeechConfig() {
    }

    public static SpeechConfig fromSubscription(String subscriptionKey, String region) {
        throw new IllegalStateException("Azure speech service is not available");
    }

    public void setSpeechRecognitionLanguage(String value) {
        speechRecognitionLanguage = value;
    }

    public String getSpeechRecognitionLanguage() {
        return speechRecognitionLanguage;
    }
}
