/*
 * Collects the PCM bytes of one recognize session in an in-memory buffer and sends them to Baidu
 * as a single request when the session stops. startRecognizeStream must come first: it resets the
 * buffer and turns recording on. inputStream appends only while recording is on, and
 * stopRecognizeStream takes a snapshot, turns recording off and hands the bytes to
 * BaiduSpeechRecognizer with the model held in devPid. The recording flag and the buffer are
 * always read and changed under the buffer's own lock.
 */
package com.melnetro.worldtalk.speech.baidu;

import android.content.Context;

import com.melnetro.worldtalk.speech.base.BaseSpeechRecognition;

import app.picture.style.BaiduSpeechRecognizer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

import melnetro.basecode.util.Logger;

/**
 * 百度语音识别
 * <p>Audio of one session is collected in memory and sent as one request through
 * BaiduSpeechRecognizer when the session stops. The result comes back as final output.</p>
 */
public class BaiduSpeechRecognition extends BaseSpeechRecognition {

    // 百度识别模型：普通话 / 英语
    private static final int DEV_PID_MANDARIN = 1537;
    private static final int DEV_PID_ENGLISH = 1737;

    /**
     * Stays Mandarin until setLanguageCode picks another model, and keeps the last choice across
     * sessions.
     */
    private int devPid = DEV_PID_MANDARIN;
    private final ByteArrayOutputStream mBuffer = new ByteArrayOutputStream();
    private boolean recording;

    public BaiduSpeechRecognition(Context context) {
        available = true;
    }

    /**
     * "en" selects the English model, every other code Mandarin (SpeechUtil only gives "zh-CN" and
     * "en" to Baidu).
     */
    public void setLanguageCode(String languageCode) {
        devPid = "en".equals(languageCode) ? DEV_PID_ENGLISH : DEV_PID_MANDARIN;
    }

    @Override
    public boolean startRecognizeStream(long recognizeId, String language) {
        // A null language keeps the model of the previous session.
        if (language != null) {
            setLanguageCode(language);
        }
        synchronized (mBuffer) {
            this.recognizeId = recognizeId;
            mBuffer.reset();
            recording = true;
        }
        return available;
    }

    @Override
    public void inputStream(byte[] data, int size) {
        synchronized (mBuffer) {
            if (recording && data != null) {
                // Clamped so that a size larger than the array writes the whole array instead of
                // throwing; for example, size 4096 with a 3200-byte array writes 3200 bytes.
                mBuffer.write(data, 0, Math.min(size, data.length));
            }
        }
    }

    /**
     * Sends what was collected since startRecognizeStream. An empty session reports "" at once.
     */
    @Override
    public void stopRecognizeStream(long recognizeId) {
        final byte[] data;
        synchronized (mBuffer) {
            // A stop without an open session, or a second stop, does nothing, so each session
            // reports at most once from here.
            if (!recording) {
                return;
            }
            recording = false;
            // The snapshot is taken under the lock and the request is made outside it, so
            // inputStream is not blocked while the request runs.
            data = mBuffer.toByteArray();
            mBuffer.reset();
        }
        if (data.length == 0) {
            if (mOnSpeechRecognitionListener != null) {
                mOnSpeechRecognitionListener.onRecognizeSucceed(recognizeId, getFinalRecognition());
            }
            return;
        }
        BaiduSpeechRecognizer.getInstance().recognizeBytes(data, devPid, new BaiduSpeechRecognizer.onAsrLisener() {
            @Override
            public void onStart() {
                Logger.debug(TAG, "百度语音识别开始 ------------------");
            }

            @Override
            public void onResult(String text) {
                // Added before the callbacks so that getFinalRecognition already includes this
                // text.
                addRecognition(text);
                if (mOnSpeechRecognitionListener != null) {
                    mOnSpeechRecognitionListener.onRecognizeOutput(recognizeId, text, true);
                    mOnSpeechRecognitionListener.onRecognizeSucceed(recognizeId, getFinalRecognition());
                }
            }

            @Override
            public void onError() {
                Logger.error(TAG, "百度语音识别失败");
                if (mOnSpeechRecognitionListener != null) {
                    mOnSpeechRecognitionListener.onRecognizeFailed(recognizeId, -1);
                }
            }
        });
    }

    @Override
    protected void loopInputPcmStreamInSubThread(long recognizeId, String language, FileInputStream in) {
        // Each chunk holds 10 ms at 2 bytes per sample, using integer division: at 16000 Hz this
        // is 16 * 10 * 2 = 320 bytes.
        byte[] buffer = new byte[sampleRate / 1000 * 10 * 2];
        int size;
        try {
            while ((size = in.read(buffer)) > 0) {
                inputStream(buffer, size);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String createFinalRecognition(List<String> recognitions) {
        // Pieces are joined with no separator, so ["你好", "世界"] gives "你好世界", and null gives an
        // empty string.
        StringBuilder result = new StringBuilder();
        if (recognitions != null) {
            for (String recognition : recognitions) {
                result.append(recognition);
            }
        }
        return result.toString();
    }

    @Override
    public void destroy() {
        // Drops the open session without any callback; a request that was already sent may still
        // report back.
        synchronized (mBuffer) {
            recording = false;
            mBuffer.reset();
        }
    }
}
