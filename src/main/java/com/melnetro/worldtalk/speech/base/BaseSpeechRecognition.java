/*
 * Defines the contract shared by the speech engines: subclasses implement stream start and stop,
 * audio input, cleanup and how final segments are joined. This class holds the listener, the
 * current recognizeId, the audio format and the list of final segments. recognizeFile drives a
 * file through that contract: it clears old segments, opens the file and calls
 * startRecognizeStream. A new thread then feeds the file through loopInputPcmStreamInSubThread,
 * closes it and calls stopRecognizeStream. Results reach callers only through listener callbacks.
 */
package com.melnetro.worldtalk.speech.base;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 用于 ： 语音识别 API
 */

public abstract class BaseSpeechRecognition {

    /**
     * Static, yet every constructor overwrites it with its own simple class name, so all instances
     * log with the name of the last class constructed.
     */
    protected static String TAG = "BaseSpeechRecognition";
    protected OnSpeechRecognitionListener mOnSpeechRecognitionListener;

    // 是否可用
    protected boolean available = false;

    protected long recognizeId;

    // 音频旧属性
    protected static final int SAMPLE_RATE = 16000;
    protected static final short BITS = 16;
    protected static final short CHANNEL_COUNT = 1;
    /**
     * Per-instance rate for stream formats; SAMPLE_RATE stays at 16000 and is what chunk buffers
     * are sized from.
     */
    protected int sampleRate = SAMPLE_RATE;

    // 语音识别集合
    protected List<String> recognitions;

    /**
     * Null-safe wrapper around the instance destroy.
     */
    public static void destroy(BaseSpeechRecognition baseSpeechRecognition) {
        if (baseSpeechRecognition != null) {
            baseSpeechRecognition.destroy();
        }
    }

    public BaseSpeechRecognition() {
        TAG = getClass().getSimpleName();
        available = false;
        sampleRate = SAMPLE_RATE;
        recognitions = new ArrayList<>();
    }

    /**
     * Null and empty strings are skipped so joined results never hold empty segments; the list is
     * recreated if it was nulled.
     */
    public void addRecognition(String recognition) {
        if (recognition != null && !recognition.isEmpty()) {
            if (recognitions == null) {
                recognitions = new ArrayList<>();
            }
            recognitions.add(recognition);
        }
    }




    /**
     * 释放资源
     */
    protected void closeIO(Closeable io) {
        if (io != null) {
            try {
                io.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Joining is left to the subclass: Azure concatenates directly, Google appends "." after each
     * segment.
     */
    public String getFinalRecognition() {
        return createFinalRecognition(recognitions);
    }

    public boolean isAvailable() {
        return available;
    }

    // 输入流语音识别开始
    public abstract boolean startRecognizeStream(long recognizeId, String language);

    // 输入流语音识别结束
    public abstract void stopRecognizeStream(long recognizeId);


    public void initParam(boolean realTime) {

    }

    public abstract void destroy();

    public abstract void inputStream(byte[] data, int size);

    /**
     * 实现流语音识别，因为 语音识别是回调结果，这个方法只负责循环传输流，关流和结束识别功能由调用方完成。
     *
     * @param recognizeId recognizeId
     * @param in          input pcm file stream
     */
    protected abstract void loopInputPcmStreamInSubThread(long recognizeId, String language, FileInputStream in);

    public abstract String createFinalRecognition(List<String> recognitions);

    // 识别文件
    public void recognizeFile(long recognizeId, String language, String file) {
        // Clears earlier segments so this file's result does not include a previous recognition.
        if (recognitions != null) {
            recognitions.clear();
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(new File(file));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Code -1 means the file could not be opened; code -2 below means the engine failed to
        // start, and the stream is closed there since no thread will own it.
        if (in == null) {// 文件打开失败
            if (mOnSpeechRecognitionListener != null) {
                mOnSpeechRecognitionListener.onRecognizeFailed(recognizeId, -1);
            }
        } else {
            if (!startRecognizeStream(recognizeId, language)) {// 初始化语音识别失败
                closeIO(in);
                if (mOnSpeechRecognitionListener != null) {
                    mOnSpeechRecognitionListener.onRecognizeFailed(recognizeId, -2);
                }
                return;
            }
            final FileInputStream streamToClose = in;
            // The thread owns the stream; feeding, then closing, then stopping keeps stop after
            // the last chunk has been written.
            new Thread(() -> {
                loopInputPcmStreamInSubThread(recognizeId, language, streamToClose);
                closeIO(streamToClose);
                stopRecognizeStream(recognizeId);
            }).start();
        }
    }


    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setHasDot(boolean hasDot) {
    }

    public void setOnSpeechRecognitionListener(OnSpeechRecognitionListener listener) {
        mOnSpeechRecognitionListener = listener;
    }
}
