/*
 * Runs a recording pipeline in which Recorder feeds PCM to Codec, Codec feeds AMR to Filer, and
 * Filer passes files to Uploader; the pipeline is built once, on the first start call. Each start
 * resets voice tracking and can attach an amplitude-based speech detector. It can also post a
 * repeating one-minute slice request through a Handler. stop cancels slicing, closes any open
 * voice segment and stores the elapsed whole seconds, which onFileSaved later reports with the
 * saved file.
 */
package com.melnetro.worldtalk.speech.sound;

import android.os.Handler;
import android.util.Log;

import io.kvh.media.amr.AmrDecoder;
import io.reactivex.subjects.PublishSubject;

public class SoundMan implements Supporter.OnOffSwitcher, Filer.OnFilerListener {

    private static final String TAG = "SoundMan";
    private boolean recognize;
    public static final int SAMPLE_RATE = 8000;
    public static final long SPEECH_TIMEOUT_MILLIS = 1000;// 语音间隔 1000ms之内都 ...
    private static final long MAX_SPEECH_LENGTH_MILLIS = 60 * 1000;// ...最大1分钟
    /**
     * Compared against the per-sample magnitude that isHearingVoice builds from each byte pair.
     */
    private static final long AMPLITUDE_THRESHOLD = 1000;// 阈值

    private boolean initialized;

    private Recorder recorder;
    private Codec codec;
    private Filer filer;
    private Uploader uploader;

    private long startTime;
    private long recordTime;

    private OnRecordListener mOnRecordListener;
    private long mVoiceStartedMillis;
    private long mLastVoiceHeardMillis;
    private boolean isRunning;

    public SoundMan(OnRecordListener listener) {
        mOnRecordListener = listener;
    }

    /**
     * Wiring order matters: each stage forwards to the next, and Filer calls back here when a file
     * is saved.
     */
    private void init() {
        AmrDecoder.init();
        recorder = new Recorder();
        codec = new Codec();
        filer = new Filer();
        uploader = new Uploader();

        recorder.setPcmConsumer(codec);
        codec.setAmrConsumer(filer);
        filer.setFileConsumer(uploader);

        filer.setOnFilerListener(this);
    }

    private void logI(String log) {
        Log.i(TAG, log);
    }

    /**
     * stop sets this to null and start recreates it; the Handler binds to the Looper of the thread
     * that creates it.
     */
    private Handler handler = new Handler();

    /**
     * Reposts itself every 60 s, so slicing continues until the callbacks are removed in start or
     * stop.
     */
    Runnable sliceRunnable = new Runnable() {
        @Override
        public void run() {
            filer.nextSlice();
            handler.postDelayed(sliceRunnable, 60 * 1000);
        }
    };

    // 判断是否在说话的标准
    private boolean isHearingVoice(byte[] buffer, int size) {
        // Stops at the first loud sample, and an odd trailing byte is skipped. With high=4 and
        // low=0 the magnitude is 1024, which is over 1000; with high=3 and low=-24 it is
        // 768+24=792, which is below the threshold.
        for (int i = 0; i < size - 1; i += 2) {
            // The buffer has LINEAR16 in little endian.
            int s = buffer[i + 1];
            if (s < 0) s *= -1;
            s <<= 8;
            s += Math.abs(buffer[i]);
            if (s > AMPLITUDE_THRESHOLD) {
                return true;
            }
        }
        return false;
    }

    private Recorder.PcmFeedback mFeedback = new Recorder.PcmFeedback() {
        @Override
        public void onPcmFeedback(byte[] buffer, int size) {
            if (mOnRecordListener != null) {
                final long now = System.currentTimeMillis();
                final boolean isHearingVoice = isHearingVoice(buffer, size);
                if (isHearingVoice) {
                    // Long.MAX_VALUE marks that no voice segment is open, so this loud buffer
                    // opens one.
                    if (mLastVoiceHeardMillis == Long.MAX_VALUE) {
                        // 开始录音
                        mVoiceStartedMillis = now;
                        mOnRecordListener.onVoiceStart();
                    }
                    mOnRecordListener.onVoice(buffer, size);
                    mLastVoiceHeardMillis = now;
                    // A segment longer than 60000 ms is closed here, and the next loud buffer
                    // opens a new one.
                    if (now - mVoiceStartedMillis > MAX_SPEECH_LENGTH_MILLIS) {
                        // 说得太长
                        mLastVoiceHeardMillis = Long.MAX_VALUE;
                        mOnRecordListener.onVoiceEnd();//打断录音
                    }
                } else if (mLastVoiceHeardMillis != Long.MAX_VALUE) {
                    mOnRecordListener.onVoice(buffer, size);
                    if (now - mLastVoiceHeardMillis > SPEECH_TIMEOUT_MILLIS) {
                        // 停止录音
                        mLastVoiceHeardMillis = Long.MAX_VALUE;
                        mOnRecordListener.onVoiceEnd();//停止录音
                    }
                }
            }
        }
    };

    /**
     * Fires onVoiceEnd only when a segment is open, so repeated calls are no-ops.
     */
    public void dismiss() {
        if (this.mLastVoiceHeardMillis != Long.MAX_VALUE) {
            this.mLastVoiceHeardMillis = Long.MAX_VALUE;
            if (mOnRecordListener != null) {
                mOnRecordListener.onVoiceEnd();
            }
        }
    }

    /**
     * recorder is null until the first start, so calling this earlier throws a
     * NullPointerException.
     */
    public PublishSubject<Double> getPublishSubject() {
        return recorder.getsSubject();
    }

    public boolean isRunning() {
        return isRunning;
    }

    /**
     * Detaches the listeners before stopping, but only once init has run, so that neither the stop
     * nor a later file save reaches the caller.
     */
    public void onDestroy() {
       if (filer!=null){
           filer.setOnFilerListener(null);
           mOnRecordListener =null;
       }
       stop(false);
    }

    /**
     * recordTime comes from the most recent stop and is 0 before any stop.
     */
    @Override
    public void onFileSaved(String file) {
        if (mOnRecordListener != null) {
            mOnRecordListener.onRecord(file, recordTime);
        }
    }

    public interface OnRecordListener {
        void onRecord(String file, long second);

        void onVoiceStart();

        void onVoice(byte[] buffer, int size);

        void onVoiceEnd();
    }

    public void setRecognition(boolean recognition) {
        recognize = recognition;
    }

    public void start(boolean slice) {
        logI("try to startFormMatch");
        if (isRunning) {
            logI("already started");
            return;
        }

        if (!initialized) {
            logI("try init");
            init();
            initialized = true;
            logI("init succeed");
        }
        isRunning = true;

        startTime = System.currentTimeMillis();
        mLastVoiceHeardMillis =Long.MAX_VALUE;

        // The detector is attached only if setRecognition(true) was called before this start.
        recorder.setFeedback(recognize ? mFeedback : null);

        recorder.start();
        codec.start();
        filer.start();
        uploader.start();

        logI("startFormMatch succeed");

        if (slice) {
            // stop() releases the handler, so a restart needs a new one
            if (handler == null) {
                handler = new Handler();
            }
            // The first slice fires 60 s after start.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(sliceRunnable, 60 * 1000);
        }
    }

    @Override
    public void start() {
        this.start(true);
    }

    @Override
    public void stop(boolean complete) {
       // Returns early when not running, so onDestroy is safe before any start.
       if (!isRunning){return;}

        this.isRunning =false;

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        dismiss();

        long duration = System.currentTimeMillis() - startTime;
        // Integer division truncates, so 59999 ms becomes 59 seconds.
        recordTime = duration / 1000;

        recorder.stop(true);
        codec.stop(true);
        filer.stop(complete);
    }
}
