/*
 * Plays an AMR stream through a native decoder. start() opens the decoder state and an 8 kHz mono
 * 16-bit streaming AudioTrack, skips the stream's first 6 bytes, and hands the stream to a
 * background thread running run(). That thread reads 32-byte frames and decodes each into 160
 * samples, which is 20 ms at 8000 Hz. It amplifies the samples fourfold with clamping and writes
 * them to the track until the stream ends or stop() is called. stop() and the decode step lock the
 * same monitor, so a decode in progress finishes before stop() releases the decoder. If setup
 * throws, the file at path plays through MediaUtil instead.
 */
package com.melnetro.worldtalk.speech.sound;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import app.chat.MediaUtil;

import io.kvh.media.amr.AmrDecoder;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Amr 语音文件播放器
 */
public class AmrFilePlayer implements Runnable {
    private Thread mDecodeThread;
    private AudioTrack mAudioTrack;
    /**
     * Handle from AmrDecoder.init(), passed to every decode and released by AmrDecoder.exit() in
     * stop().
     */
    private long mDecoderState;

    /**
     * Written by start() and stop() and read by the decode thread, hence volatile; while true,
     * start() returns at once.
     */
    volatile boolean isRunning;

    private InputStream mInputStream;

    byte[] readBuffer;
    byte[] readBufferWithoutCompress;

    private final static int VOLUME_GAIN = 4;

    /**
     * 内部值，请不要随意更改
     */
    static final int SAMPLE_RATE = 8000;

    /**
     * 内部値，请不要随意更改
     */
    static final int PCM_FRAME_SIZE = 160;

    /**
     * 内部値，请不要随意更改
     */
    static final int AMR_FRAME_SIZE = 32;

    private OnPlayerListener mOnPlayerListener;



    /**
     * Amr播放器
     */
    public AmrFilePlayer(OnPlayerListener onPlayerListener) {
        mOnPlayerListener = onPlayerListener;
    }

    /**
     * 开始播放
     *
     * @param stream Amr文件输入流
     */
    public void start(InputStream stream, String path) {
        if (isRunning) {
            return;
        }

        try {
            // Any exception from here on, including the AudioTrack constructor rejecting its
            // arguments, goes to the MediaUtil fallback below.
            this.mDecoderState = AmrDecoder.init();
            this.isRunning = true;
            this.playerBufferSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
            mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, playerBufferSize, AudioTrack.MODE_STREAM);
            this.readBuffer = new byte[AMR_FRAME_SIZE];
            readBufferWithoutCompress = new byte[PCM_FRAME_SIZE];
            this.mInputStream = stream;
            try {
                // Skips 6 bytes, the length of the single-channel AMR file header, so the first
                // read lands on a frame; a failed skip is only logged.
                mInputStream.skip(6);
            } catch (IOException e) {
                e.printStackTrace();
            }

            mAudioTrack.play();

            mDecodeThread = new Thread(this);
            mDecodeThread.start();
        } catch (Exception e) {


            //无法解码时使用系统接口进行兼容播放
            e.printStackTrace();
            try {
                MediaUtil.getInstance().playStream(new FileInputStream(path));
                // The fallback has no decode thread, so this listener is what clears isRunning and
                // notifies the owner when system playback ends.
                MediaUtil.getInstance().setEventListener(new MediaUtil.EventListener() {
                    @Override
                    public void onStop() {
                        AmrFilePlayer.this.stop();
                        if (mOnPlayerListener != null) {
                            mOnPlayerListener.onPlayStopped();
                        }
                    }
                });
                // Set so that stop() does not return early and a second start() is ignored during
                // fallback playback.
                this.isRunning = true;

            } catch (FileNotFoundException x) {
                x.printStackTrace();
            }
        }
    }

    /**
     * 停止播放
     */
    public synchronized void stop() {
        if (!isRunning) {
            return;
        }

        try {
            // Cleared first, under the lock, so the decode loop and its in-lock recheck both see
            // it before the decoder is released.
            this.isRunning = false;
            if (this.mDecodeThread != null) {
                this.mDecodeThread.interrupt();
            }

            // AudioTrack.stop() throws IllegalStateException on an uninitialized track, so it is
            // called only while playing or paused; the decode thread releases the track
            // afterwards.
            if (mAudioTrack != null && (mAudioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING || mAudioTrack.getPlayState() == AudioTrack.PLAYSTATE_PAUSED)) {
                mAudioTrack.stop();
            }
            AmrDecoder.exit(mDecoderState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnPlayerListener {
        void onPlayStopped();
    }

    /**
     * Minimum buffer size for the track's format, also used as the track's buffer size.
     */
    int playerBufferSize = 0;

    @Override
    public void run() {
        AudioTrack track = mAudioTrack;
        try {
            // Each pass handles one 32-byte frame; the loop ends at end of stream or when
            // isRunning is cleared.
            while (isRunning && mInputStream.read(readBuffer) != -1) {
                byte[] readBufferClone = readBuffer.clone();
                //解码amr
                short[] synthesizedClone = new short[PCM_FRAME_SIZE];
                // Holding the monitor keeps stop() from calling AmrDecoder.exit() during decode();
                // the recheck catches a stop() that came after the loop test.
                synchronized (this) {
                    if (!isRunning) {
                        break;
                    }
                    AmrDecoder.decode(mDecoderState, readBufferClone, synthesizedClone);
                }

                //音量放大
                for (int i = 0, len = synthesizedClone.length; i < len; ++i) {
                    // Example: a sample of 10000 becomes 40000, above the 16-bit range, and is
                    // clamped to 32767; −9000 becomes −36000 and is clamped to −32768.
                    int temp = synthesizedClone[i] * VOLUME_GAIN;
                    if (temp < -32768 || temp > 32767) {
                        if (temp <= -32768) {
                            synthesizedClone[i] = -32768;
                        } else if (temp >= 32767) {
                            synthesizedClone[i] = 32767;
                        }
                        continue;
                    }
                    synthesizedClone[i] = (short) temp;
                }

                //播放
                mAudioTrack.write(synthesizedClone, 0, synthesizedClone.length);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        synchronized (this) {
            // Only stop() interrupts this thread, so an uninterrupted thread reached end of stream.
            if (!Thread.currentThread().isInterrupted()) {
                // stop() clears isRunning, stops the track and releases the decoder; its
                // interrupt() hits this same thread and only sets the flag.
                stop();
            }
        }
        // The track captured at entry is released here whether playback ended naturally or through
        // stop().
        if (track != null) {
            track.release();
        }

        // The listener runs on the decode thread, not on the thread that called start() or stop().
        if (mOnPlayerListener != null) {
            mOnPlayerListener.onPlayStopped();
        }
    }
}
