/*
 * Streams 16-bit mono PCM audio into the Azure Speech SDK for continuous recognition and reports
 * intermediate and final text through the inherited listener. startRecognizeStream sets the
 * language. It then calls createRecognizer to build a push stream, audio config and recognizer
 * with event handlers, and startRecognizer to launch recognition asynchronously. Audio arrives
 * through inputStream or loopInputPcmStreamInSubThread and is written into the push stream.
 * stopRecognizeStream closes the push stream, then on the shared pool waits for the start task,
 * stops recognition, delivers the joined final text and closes the recognizer. mStartTask links
 * start and stop: startRecognizer sets it, stop clears it, and createRecognizer uses it to release
 * a recognizer that was never stopped.
 */
package com.melnetro.worldtalk.speech.base;

import android.os.Build;

import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechRecognizer;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.audio.AudioStreamFormat;
import com.microsoft.cognitiveservices.speech.audio.PushAudioInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import melnetro.basecode.util.Logger;

// 微软
public class AzureSpeechRecognition extends BaseSpeechRecognition {

    /**
     * Shared by every instance; SDK futures are waited on here so blocking get() calls never run
     * on the caller's or the audio thread.
     */
    private static ExecutorService s_executorService = Executors.newCachedThreadPool();

    private String SpeechSubscriptionKey = "YOUR_AZURE_SPEECH_SUBSCRIPTION_KEY";

    private static final String SpeechRegion = "eastasia";

    private SpeechConfig mSpeechConfig;
    private AudioConfig mAudioConfig;
    private SpeechRecognizer mRecognizer;

    /**
     * Written only from pool threads (true after start completes, false after stop completes),
     * hence volatile.
     */
    private volatile boolean continuousListeningStarted;

    /**
     * Non-null from startRecognizer until stopRecognizeStream takes it, meaning a session was
     * started and not yet handed to stop.
     */
    private Future<Void> mStartTask;

    /**
     * Null whenever no session is open, in which case inputStream and the file loop silently drop
     * audio.
     */
    private PushAudioInputStream mAudioInputStream;


    /**
     * The key arriving as xunfeiKey is used as the Azure subscription key; below API 21 the engine
     * is marked unavailable without building a config, otherwise availability is whether config
     * creation succeeded.
     */
    public AzureSpeechRecognition(String xunfeiKey) {
        this.SpeechSubscriptionKey = xunfeiKey;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {//不支持
            available = false;
        } else {
            available = createSpeechConfig();
        }
    }

    /**
     * Any exception from fromSubscription yields false and leaves mSpeechConfig null, which lets
     * startRecognizeStream retry creation later.
     */
    private boolean createSpeechConfig() {
        try {
            mSpeechConfig = SpeechConfig.fromSubscription(SpeechSubscriptionKey, SpeechRegion);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public String createFinalRecognition(List<String> recognitions) {
        String result = "";
        if (recognitions != null) {
            for (int i = 0; i < recognitions.size(); i++) {
                String recognition = recognitions.get(i);
                if (recognition != null && !recognition.isEmpty()) {
                    result += recognition;
                }
            }
        }
        return result;
    }

    @Override
    public void destroy() {
        // The push stream is closed before the recognizer; mSpeechConfig is kept, so a later start
        // can reuse it.
        closeInputStream();
        closeRecognizer(mRecognizer, mAudioConfig);
        mRecognizer = null;
        mAudioConfig = null;
    }

    @Override
    public void inputStream(byte[] data, int size) {
        if (mAudioInputStream != null) {
            // Only the first size bytes are valid, and write takes a whole array, so they are
            // copied out; e.g. a 640-byte buffer with size 320 writes 320 bytes.
            byte[] sizeData = new byte[size];
            System.arraycopy(data, 0, sizeData, 0, size);
            mAudioInputStream.write(sizeData);
        }
    }

    private void closeInputStream() {
        if (mAudioInputStream != null) {
            mAudioInputStream.close();
            mAudioInputStream = null;
        }
    }

    private void closeRecognizer(SpeechRecognizer recognizer, AudioConfig audioConfig) {
        if (recognizer != null) {
            recognizer.close();
        }
        if (audioConfig != null) {
            audioConfig.close();
        }
    }

    // 创建语音识别器
    private void createRecognizer() {
        // A recognizer that was started and never stopped is released here.
        if (mStartTask != null) {
            // Runs before mRecognizer and mAudioConfig are reassigned, otherwise the previous SDK
            // objects would lose their last reference without being closed.
            closeRecognizer(mRecognizer, mAudioConfig);
        }
        // 创建微软语音输入流
        mAudioInputStream = PushAudioInputStream
                .create(AudioStreamFormat.getWaveFormatPCM(sampleRate, BITS, CHANNEL_COUNT));
        // 根据语音流创建 语音识别器
        mAudioConfig = AudioConfig.fromStreamInput(mAudioInputStream);
        // The recognizer pulls audio from the push stream through mAudioConfig and captures the
        // language already set on mSpeechConfig.
        mRecognizer = new SpeechRecognizer(mSpeechConfig, mAudioConfig);

        // 识别中
        this.mRecognizer.recognizing.addEventListener((o, speechRecognitionResultEventArgs) -> {
            // Intermediate hypotheses are only forwarded with isFinal false, never stored, so they
            // do not appear in the final text.
            final String s = speechRecognitionResultEventArgs.getResult().getText();
            Logger.debug(TAG, "Intermediate result received: " + s);
            if (mOnSpeechRecognitionListener != null) {
                mOnSpeechRecognitionListener.onRecognizeOutput(recognizeId, s, false);
            }
        });

        // 识别后
        this.mRecognizer.recognized.addEventListener((o, speechRecognitionResultEventArgs) -> {
            final String s = speechRecognitionResultEventArgs.getResult().getText();
            Logger.debug(TAG, "Final result received: " + s);
            // Only final segments are kept; addRecognition drops empty text, and
            // getFinalRecognition joins the rest at stop.
            addRecognition(s);
            if (mOnSpeechRecognitionListener != null) {
                mOnSpeechRecognitionListener.onRecognizeOutput(recognizeId, s, true);
            }
        });
    }

    private void startRecognizer() {
        // The flag is set only once this asynchronous start has completed; stopRecognizeStream
        // waits for the same task.
        Future<Void> task = mRecognizer.startContinuousRecognitionAsync();
        mStartTask = task;
        // The completion handler runs on a pool thread; if the start future fails,
        // setOnTaskCompletedListener reports code -2 and the flag stays unchanged.
        setOnTaskCompletedListener(task, result -> {
            AzureSpeechRecognition.this.continuousListeningStarted = true;
            Logger.info(TAG, "微软Azure 语音识别开始 ---------------------------- *");
        });
    }


    @Override
    protected void loopInputPcmStreamInSubThread(long recognizeId, String language, FileInputStream in) {
        try {
            // 10 ms of 16 kHz, 16-bit mono audio: 16000 / 1000 * 10 * 2 = 320 bytes, sized from
            // the constant rather than sampleRate.
            byte[] buffer = new byte[BaseSpeechRecognition.SAMPLE_RATE / 1000 * 10 * 2];
            int len;
            // read returns -1 at end of file, ending the loop; the 10 ms sleep per 320-byte chunk
            // paces the file at roughly real-time speed.
            while ((len = in.read(buffer)) > 0) {
                // 输入流
                Thread.sleep(10);
                if (mAudioInputStream != null) {
                    // copyOf trims a short final read, e.g. 100 bytes left writes 100 rather than
                    // 320; chunks are dropped once stop has closed the stream.
                    mAudioInputStream.write(Arrays.copyOf(buffer, len));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean startRecognizeStream(long recognizeId, String language) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {//不支持
            return false;
        }
        // Retries config creation if the constructor's attempt failed.
        if (mSpeechConfig == null) {
            available = createSpeechConfig();
        }
        if (!available) return false;

        this.recognizeId = recognizeId;
        // Must precede createRecognizer, because the recognizer reads the language from the config
        // when it is constructed.
        mSpeechConfig.setSpeechRecognitionLanguage(language);
        createRecognizer();
        startRecognizer();
        return true;
    }

    @Override
    public void stopRecognizeStream(long recognizeId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {//不支持
            return;
        }
        // Closing the push stream first ends the audio input so the recognizer can finish the last
        // utterance before stop is requested.
        closeInputStream();
        // If stop comes before the start task has completed, stopping waits for that task first.
        final Future<Void> startTask = mStartTask;
        // Cleared before waiting, so a repeated stop does nothing and the next createRecognizer
        // will not close this recognizer, which the pool task now owns.
        mStartTask = null;
        if (startTask != null) {
            if (mRecognizer != null) {
                // Captured in locals because a new start may replace mRecognizer and mAudioConfig
                // before this pool task runs.
                final SpeechRecognizer recognizer = mRecognizer;
                final AudioConfig audioConfig = mAudioConfig;
                s_executorService.submit(() -> {
                    try {
                        // Blocks this pool thread until the start completes; if it failed, the
                        // resources are closed and stop is skipped.
                        startTask.get();
                    } catch (Exception e) {
                        // startRecognizer has already reported the failed start.
                        closeRecognizer(recognizer, audioConfig);
                        return null;
                    }
                    final Future<Void> task = recognizer.stopContinuousRecognitionAsync();
                    // On stop completion the joined final segments are reported under the
                    // recognizeId passed to stop, then the recognizer and audio config are closed.
                    setOnTaskCompletedListener(task, result -> {
                        Logger.info(TAG, "微软Azure 语音识别结束 ------------------ ");
                        continuousListeningStarted = false;
                        if (mOnSpeechRecognitionListener != null) {
                            mOnSpeechRecognitionListener.onRecognizeSucceed(recognizeId, AzureSpeechRecognition.this.getFinalRecognition());
                        }
                        closeRecognizer(recognizer, audioConfig);
                    });
                    return null;
                });
            } else {
                // A start task without a recognizer reports failure code -2.
                continuousListeningStarted = false;
                if (mOnSpeechRecognitionListener != null) {
                    mOnSpeechRecognitionListener.onRecognizeFailed(recognizeId, -2);
                }
            }
        }
    }

    // 监听
    private interface OnTaskCompletedListener<T> {
        void onCompleted(T taskResult);
    }

    /**
     * Both the wait and the listener run on the shared pool, so completion listeners never run on
     * the caller's thread.
     */
    private <T> void setOnTaskCompletedListener(Future<T> task, OnTaskCompletedListener<T> listener) {
        // Because this is a Callable, task.get() may throw. A failed task is reported to the
        // recognition listener as a failure instead of calling the completion listener.
        s_executorService.submit(() -> {
            T result;
            try {
                result = task.get();
            } catch (Exception e) {
                e.printStackTrace();
                if (mOnSpeechRecognitionListener != null) {
                    mOnSpeechRecognitionListener.onRecognizeFailed(recognizeId, -2);
                }
                return null;
            }
            listener.onCompleted(result);
            return null;
        });
    }

}
