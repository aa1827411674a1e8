/*
 * Holds the state of one queued voice message as VoiceRecognizeQueue moves it from an AMR file
 * through decoding and recognition to translation. The queue creates each instance with a
 * millisecond timestamp as its ID and fills in the paths and message when the task is enqueued. It
 * writes the recognized text and the translation just before reporting success. Entries added for
 * live listening keep only the ID.
 */
package com.melnetro.worldtalk.speech.voicemsg;

import io.rong.imlib.model.Message;

/**
 * 功能：语音队列的信息封装类
 */

public class VoiceRecognizeInfo {
    private long recognizeId;               // 这个队列的 ID 用于区分
    private String amrFilePath;             // amr文件的路径
    private String pcmFilePath;             // pcm文件的路径
    private String recognition;             // 原文
    private String translation;             // 译文
    private Message message;                // 消息体

    /**
     * The ID is the key that every queue lookup compares against.
     */
    public VoiceRecognizeInfo(long recognizeId) {
        this.recognizeId = recognizeId;
    }

    public long getRecognizeId() {
        return recognizeId;
    }

    public void setRecognizeId(long recognizeId) {
        this.recognizeId = recognizeId;
    }

    public String getPcmFilePath() {
        return pcmFilePath;
    }

    public void setPcmFilePath(String pcmFilePath) {
        this.pcmFilePath = pcmFilePath;
    }

    public String getAmrFilePath() {
        return amrFilePath;
    }

    public void setAmrFilePath(String amrFilePath) {
        this.amrFilePath = amrFilePath;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public String getRecognition() {
        return recognition;
    }

    public void setRecognition(String recognition) {
        this.recognition = recognition;
    }
}
