/*
 * Builds a recognition engine by type: Xunfei yields XunfeiSpeechRecognition with the context and
 * xunfeiKey, and any other value, null included, yields AzureSpeechRecognition with azureKey.
 */
package com.melnetro.worldtalk.speech.base;

import android.content.Context;

public class SpeechRecognitionFactory {

    // 语音识别引擎类型
    public enum SpeechRecognitionType {
        Xunfei,     // 讯飞
        Azure,       // 微软Azure
    }

    public static boolean isHasXunfei() {
        // Returns true unconditionally.
        return true;
    }

    public static BaseSpeechRecognition getSpeechRecognition(
            Context context,
            String xunfeiKey,
            String azureKey,
            SpeechRecognitionType recognitionType) {
        if (recognitionType == SpeechRecognitionType.Xunfei) {
            return new XunfeiSpeechRecognition(context, xunfeiKey);
        } else {
            // Reached for Azure and for a null type, since the == comparison does not throw on
            // null.
            return new AzureSpeechRecognition(azureKey);
        }
    }

    /**
     * Null-safe; same behavior as BaseSpeechRecognition.destroy.
     */
    public static void destroy(BaseSpeechRecognition baseSpeechRecognition) {
        if (baseSpeechRecognition != null) {
            baseSpeechRecognition.destroy();
        }
    }

}
