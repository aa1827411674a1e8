/*
 * Receives chunks of 16-bit PCM audio and, while recognition is on, passes them to an
 * OnRecordListener. In direct mode every chunk is forwarded. Otherwise a loudness test brackets
 * utterances with onVoiceStart() and onVoiceEnd(). Chunks are forwarded from the first loud chunk
 * until 1.5 s of quiet or 60 s of speech. mLastVoiceHeardMillis equal to Long.MAX_VALUE marks that
 * no utterance is open, and setRecognition() and dismiss() reset it.
 */
package com.melnetro.worldtalk.speech.sound;

import java.nio.ByteBuffer;

import melnetro.basecode.util.Logger;

public class AudioMan {

    private static final String TAG = "AudioMan";
    private static final long MAX_SPEECH_LENGTH_MILLIS = 60 * 1000L;
    private static final long AMPLITUDE_THRESHOLD = 1500;

    public static final long OTHERS_TIMEOUT_MILLIS = 1500L;
    public static final long XUNFEI_TIMEOUT_MILLIS = 9000L;


    /**
     * Long.MAX_VALUE means no utterance is open; otherwise the time of the latest loud chunk.
     */
    private long mLastVoiceHeardMillis = Long.MAX_VALUE;
    private long mVoiceStartedMillis;

    public static final int BIT = 16;
    public static final int SAMPLE_RATE = 16000;

    private OnRecordListener mOnRecordListener;

    public AudioMan(OnRecordListener onRecordListener) {
        mOnRecordListener = onRecordListener;
    }

    private boolean isHearingVoice(byte[] buffer, int size) {
        // Walks sample pairs, low byte then high byte; an odd trailing byte is ignored.
        for (int i = 0; i < size - 1; i += 2) {
            int x = buffer[i + 1];
            if (x < 0) {
                x *= -1;
            }
            // The buffer contains 16 bit PCM data.  So this is low byte,
            // followed by high byte.
            int amplitude = (x << 8) + Math.abs((int) buffer[i]);
            if (amplitude > AMPLITUDE_THRESHOLD) {
                Logger.log("----------->>>1true");
                return true;
            }
        }
        return false;
    }

    private void parseDirectDatas(byte[] buffer, int size) {
        if (mOnRecordListener != null) {

            mOnRecordListener.onVoice(buffer, size);
        }
    }

    private void parsePCMDatas(byte[] buffer, int size) {
        if (mOnRecordListener == null) {
            return;
        }
        final long now = System.currentTimeMillis();
        if (isHearingVoice(buffer, size)) {
            // A loud chunk with no utterance open starts one and records its start time for the 60
            // s limit.
            if (mLastVoiceHeardMillis == Long.MAX_VALUE) {
                mVoiceStartedMillis = now;
                mOnRecordListener.onVoiceStart();
            }
            mOnRecordListener.onVoice(buffer, size);

            mLastVoiceHeardMillis = now;
            // After this forced end, the next loud chunk opens a new utterance with a fresh
            // onVoiceStart().
            if (now - mVoiceStartedMillis > MAX_SPEECH_LENGTH_MILLIS) {
                // 超过1分钟,直接结束
                mLastVoiceHeardMillis = Long.MAX_VALUE;
                mOnRecordListener.onVoiceEnd();
            }
        } else if (mLastVoiceHeardMillis != Long.MAX_VALUE) {
            mOnRecordListener.onVoice(buffer, size);
            if (now - mLastVoiceHeardMillis > OTHERS_TIMEOUT_MILLIS) {
                mLastVoiceHeardMillis = Long.MAX_VALUE;
                mOnRecordListener.onVoiceEnd();

            }
        }
    }

    private void startRec() {
        mLastVoiceHeardMillis = Long.MAX_VALUE;
    }

    public void dismiss() {
        if (mLastVoiceHeardMillis != Long.MAX_VALUE) {
            mLastVoiceHeardMillis = Long.MAX_VALUE;
            if (mOnRecordListener != null) {
                mOnRecordListener.onVoiceEnd();
            }
        }
    }

    /**
     * Reads from index 0 of the backing array, whatever the buffer's position or arrayOffset;
     * ByteBuffer.array() throws for direct or read-only buffers.
     */
    public void pcmDatas(ByteBuffer buffer, int size) {
        pcmDatas(buffer.array(), size);
    }


    private boolean recognize;

    /**
     * Turning recognition off ends any open utterance; turning it on clears state so the next loud
     * chunk starts a new one.
     */
    public void setRecognition(boolean yes) {
        recognize = yes;
        if (!recognize) {
            dismiss();
        } else {
            startRec();
        }
    }


    private boolean isXunfei;

    /**
     * Switches to forwarding every chunk with no start or end events; it takes effect from the
     * next chunk.
     */
    public void setXunfei(boolean yes) {
        isXunfei = yes;
    }

    /**
     * Chunks that arrive while recognition is off are dropped.
     */
    public void pcmDatas(byte[] buffer, int size) {
        if (recognize)
            if (isXunfei)
                parseDirectDatas(buffer, size);
            else
                parsePCMDatas(buffer, size);
    }

    public interface OnRecordListener {
        void onVoiceStart();

        void onVoice(byte[] buffer, int size);

        void onVoiceEnd();
    }
}
