/*
 * Pairs a RecognitionAudio payload with its RecognitionConfig behind plain getters and setters;
 * both stay null until set.
 */
package com.melnetro.worldtalk.speech.google;

/**
 * 请求参数
 *
 */

public class RecognitionReqBody {

    /**
     * No check ties this audio to the format settings in recognitionConfig.
     */
    private RecognitionAudio recognitionAudio;

    private RecognitionConfig recognitionConfig;

    public RecognitionAudio getRecognitionAudio() {
        return recognitionAudio;
    }

    public void setRecognitionAudio(RecognitionAudio recognitionAudio) {
        this.recognitionAudio = recognitionAudio;
    }

    public RecognitionConfig getRecognitionConfig() {
        return recognitionConfig;
    }

    public void setRecognitionConfig(RecognitionConfig recognitionConfig) {
        this.recognitionConfig = recognitionConfig;
    }
}
