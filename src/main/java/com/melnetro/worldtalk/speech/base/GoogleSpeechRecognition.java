/*
 * Recognizes speech through a bound SpeechService whose listener delivers text. For files it does
 * its own voice-activity splitting: 10 ms chunks are grouped into segments that open at the first
 * loud chunk. A segment closes after more than 100 quiet chunks, or once voice is heard beyond
 * chunk 3000. Segments go to the service one at a time, each final result triggering the next, and
 * an empty queue reports the joined text. Live streams instead pass audio straight to the service.
 * The service reference arrives asynchronously, so until onServiceConnected runs, starts fail and
 * input is dropped.
 */
package com.melnetro.worldtalk.speech.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.melnetro.worldtalk.speech.google.GoogleServiceChecker;
import com.melnetro.worldtalk.speech.google.SpeechService;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import melnetro.basecode.util.Logger;

// 谷歌
public class GoogleSpeechRecognition extends BaseSpeechRecognition {

    /**
     * Queue of segments, each a list of chunk arrays; splitPcmFile fills it and loopNextFrameArray
     * consumes it from the front.
     */
    private List<List<byte[]>> mInputStreamList;
    private String language;

    // Resource
    private SpeechService mSpeechService;
    private Context mContext;
    private boolean mBound;

    /**
     * Available only if GoogleServiceChecker allows it and bindService succeeds; mBound records
     * the bind so destroy unbinds only once.
     */
    public GoogleSpeechRecognition(Context context) {
        available = GoogleServiceChecker.available;
        if (available) {
            mContext = context;
            // Prepare Cloud Speech API
            available = mBound = mContext.bindService(new Intent(mContext, SpeechService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder binder) {
            // The only place the service is set, some time after the bind call returns.
            mSpeechService = SpeechService.from(binder);
            mSpeechService.addListener(mSpeechServiceListener);
        }
        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            mSpeechService = null;
        }
    };

    /**
     * Without a recognition listener nothing is stored and the segment queue never advances.
     * During a live stream an empty queue means each final result immediately reports success with
     * the text joined so far.
     */
    private final SpeechService.Listener mSpeechServiceListener = (text, isFinal) -> {
        Logger.debug(TAG, "Google speech to text: " + text);

        if (mOnSpeechRecognitionListener != null) {
            mOnSpeechRecognitionListener.onRecognizeOutput(recognizeId, text, isFinal);
            if (isFinal) {
                addRecognition(text);
                loopNextFrameArray();
            }
        }
    };




    /**
     * 3000 chunks of 10 ms is about 30 s, the limit for one segment; 100 chunks is about 1 s of
     * silence that closes a segment.
     */
    private static final long MAX_SPEECH_FRAME_COUNT = 3000;
    private static final long SPEECH_TIMEOUT_FRAME_COUNT = 100;

    /**
     * The frame count of the last time that we heard real sound.
     */
    private long mLastVoiceHeardCount = Long.MAX_VALUE;

    /**
     * Amplitude above which a sample counts as voice.
     */
    private static final long AMPLITUDE_THRESHOLD = 1000;
    /**
     * Counts chunks since the current segment opened; it is reset to 0 on the first loud chunk,
     * while Long.MAX_VALUE in mLastVoiceHeardCount means no segment is open.
     */
    private long mVoiceFrameCount;

    private void addDataToArr(byte[] data) {
        // Drops the chunk if no segment has been opened.
        if (mInputStreamList == null || mInputStreamList.isEmpty()) {
            return;
        }
        List<byte[]> byteList = mInputStreamList.get(mInputStreamList.size() - 1);
        byteList.add(data);
    }

    private void initNewArr() {
        List<byte[]> byteList = new ArrayList<>();
        if (mInputStreamList == null) {
            mInputStreamList = new ArrayList<>();
        }
        mInputStreamList.add(byteList);
    }

    /*
    *
    * Pulse-code modulation (PCM) is a method used to digitize analog signals.
    * 数字化
    * 脉冲编码调制
    *
    * */
    private boolean isHearingVoice(byte[] pcm, int size) {
        // buffer是语音数据,buffersize:本次语音数据的长度
        for (int i = 0; i < size - 1; i += 2) { // pcm Data 是16位，两个字节一个采样
            // Little-endian 16-bit samples keep the high byte at i+1; magnitude is estimated as
            // |high| << 8 plus |low|, e.g. high 4 and low 16 give 1040, above the 1000 threshold.
            // The bound size - 1 keeps i + 1 in range for odd sizes.
            int s = pcm[i + 1];
            if (s < 0) {
                s *= -1;
            }
            s <<= 8;
            s += Math.abs(pcm[i]);
            long amplitude = s;
            if (amplitude > AMPLITUDE_THRESHOLD) {
                return true;
            }
        }
        return false;
    }

    private void parsePcmData(byte[] data, int byteSize) {
        // Incremented before the check, so on the first loud chunk the counter is set back to 0
        // and that chunk becomes frame 0.
        mVoiceFrameCount++;
        if (isHearingVoice(data, byteSize)) {
            // 语音监听
            if (mLastVoiceHeardCount == Long.MAX_VALUE) {//第一次听到
                mVoiceFrameCount = 0;
                initNewArr();
            }
            addDataToArr(data);
            mLastVoiceHeardCount = mVoiceFrameCount;

            // Once voice is heard after chunk 3000 the segment is closed; the next loud chunk
            // opens a new one.
            if (mLastVoiceHeardCount > MAX_SPEECH_FRAME_COUNT) {
                mLastVoiceHeardCount = Long.MAX_VALUE;// 超过30秒也初始化一下
            }
        } else {
            // 不说话
            if (mLastVoiceHeardCount != Long.MAX_VALUE) {
                // Trailing silence is kept until the timeout; e.g. voice last at frame 200 means
                // frames 201 to 301 are appended, and at 301 the gap is 101 and the segment
                // closes.
                addDataToArr(data);
                // 100 帧 = 100 * 10ms
                if ((mVoiceFrameCount - mLastVoiceHeardCount) > SPEECH_TIMEOUT_FRAME_COUNT) {
                    // 超过1秒不说话
                    mLastVoiceHeardCount = Long.MAX_VALUE;
                }
            }
        }
    }

    private void splitPcmFile(FileInputStream in) {
        // Replaced for every file, so segments left over from an earlier file are discarded.
        mInputStreamList = new ArrayList<>();
        int size = 0;
        try {
            byte[] buffer = new byte[BaseSpeechRecognition.SAMPLE_RATE / 1000 * 10 * 2];
            while ((size = in.read(buffer)) > 0) {
                byte[] targetArr = new byte[size];
                System.arraycopy(buffer, 0, targetArr, 0, size);
                parsePcmData(targetArr, size);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one segment per call; the next call comes from the service listener's final result,
     * not from a loop here.
     */
    private void loopNextFrameArray() {
        if (mInputStreamList == null || mInputStreamList.isEmpty()) {
            // Resets the sentinel so the next file's split starts with no open segment.
            mLastVoiceHeardCount = Long.MAX_VALUE;
            if (mOnSpeechRecognitionListener != null) {
                String recognize = getFinalRecognition();
                Log.e(TAG, "Google 语音识别结束 ------------------:" + recognize);
                mOnSpeechRecognitionListener.onRecognizeSucceed(recognizeId, recognize);
            }
            return;
        }
        List<byte[]> list = mInputStreamList.remove(0);
        byte[] targetByteArr = new byte[0];
        // Merges the segment's chunks into one array, e.g. chunks of 320, 320 and 100 bytes give
        // 740 bytes.
        for (int i = 0; i < list.size(); i++) {
            byte[] bytes = list.get(i);
            byte[] temp = new byte[targetByteArr.length + bytes.length];
            System.arraycopy(targetByteArr, 0, temp, 0, targetByteArr.length);
            System.arraycopy(bytes, 0, temp, targetByteArr.length, bytes.length);
            targetByteArr = temp;
        }

        ByteArrayInputStream bais = new ByteArrayInputStream(targetByteArr);

        // If the service has gone, -1 is reported and the remaining segments stay queued.
        if (mSpeechService != null) {
            mSpeechService.recognizeInputStream(bais, language, sampleRate);
            Log.e(TAG, "Google 语音识别开始 ------mSpeechService != null");
        }else {
            if (mOnSpeechRecognitionListener != null) {
                mOnSpeechRecognitionListener.onRecognizeFailed(recognizeId, -1);
            }
            Log.e(TAG, "Google 语音识别结束 ------mSpeechService == null");
        }

    }

    @Override
    public String createFinalRecognition(List<String> recognitions) {
        String result = "";
        if (recognitions != null) {
            for (int i = 0; i < recognitions.size(); i++) {
                String recognition = recognitions.get(i);
                result += (recognition + ".");
            }
        }
        return result;
    }

    @Override
    public void destroy() {
        if (mSpeechService != null) {
            mSpeechService.removeListener(mSpeechServiceListener);
            mSpeechService = null;
        }
        if (mBound) {
            mContext.unbindService(mServiceConnection);
            mBound = false;
        }
    }

    @Override
    public void inputStream(byte[] data, int size) {
        if (mSpeechService != null) {
            mSpeechService.recognize(data, size);
        }
    }

    @Override
    public boolean isAvailable() {
        // Also requires a connected service that itself reports availability.
        return super.isAvailable() && mSpeechService != null && mSpeechService.isAvailable();
    }

    @Override
    public boolean startRecognizeStream(long recognizeId, String language) {
        this.recognizeId = recognizeId;
        if (mSpeechService != null) {
            mSpeechService.startRecognizing(sampleRate, language);
            return true;
        }
        return false;
    }

    @Override
    public void stopRecognizeStream(long recognizeId) {
        if (mSpeechService != null) {
            mSpeechService.finishRecognizing();
        }
    }

    @Override
    public void loopInputPcmStreamInSubThread(long recognizeId, String language, FileInputStream in) {

    }

    @Override
    public void recognizeFile(long recognizeId, String language, String file) {
        Logger.info(TAG, "Google 语音识别开始 ------------------------------- *");
        this.recognizeId = recognizeId;

        if (recognitions != null) {
            recognitions.clear();
        }
        FileInputStream in = null;
        this.language = language;
        try {
            in = new FileInputStream(new File(file));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (in != null) {
            splitPcmFile(in);
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            loopNextFrameArray();
        } else {
            if (mOnSpeechRecognitionListener != null) {
                mOnSpeechRecognitionListener.onRecognizeFailed(recognizeId, -1);
            }
        }
    }

}
