package com.melnetro.worldtalk.speech.google;

/**
 * 音频内容（Base64 编码）
 */
public class RecognitionAudio {

    /**
     * Base64 of the audio bytes.
     */
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
