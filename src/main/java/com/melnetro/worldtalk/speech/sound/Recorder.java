/*
 * Captures 16-bit mono microphone audio on its own thread in 160-sample frames. For each frame
 * read, record publishes its loudness on the subject, gives a copy to the PCM consumer and, when
 * set, hands little-endian bytes to the feedback. start and stop toggle the running flag that the
 * loop checks. The loop also ends on a read error or an exception, and then stops and releases the
 * AudioRecord.
 */
package com.melnetro.worldtalk.speech.sound;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import io.reactivex.subjects.PublishSubject;

import melnetro.basecode.util.Logger;

/**
 * 麦克风录音：8000 Hz，16 位，单声道，每帧 160 个采样（20 ms）
 * <p>Frames go to the PCM consumer on the recording thread. Each frame's loudness (dB) is
 * published, and with a feedback set the raw bytes are handed to it too.</p>
 */
public class Recorder implements Supporter.OnOffSwitcher {

    private static final String TAG = "Recorder";
    static final int FRAME_SIZE = 160;

    private final PublishSubject<Double> sSubject = PublishSubject.create();
    private Supporter.PcmConsumer pcmConsumer;
    private PcmFeedback feedback;
    /**
     * volatile so the recording thread sees the write from stop without locking.
     */
    private volatile boolean running;
    private Thread thread;

    public void setPcmConsumer(Supporter.PcmConsumer consumer) {
        pcmConsumer = consumer;
    }

    public void setFeedback(PcmFeedback feedback) {
        this.feedback = feedback;
    }

    public PublishSubject<Double> getsSubject() {
        return sSubject;
    }

    @Override
    public void start() {
        // A second start while recording is ignored; running is set before the thread starts, so a
        // quick repeat call also returns here.
        if (running) {
            return;
        }
        running = true;
        thread = new Thread(this::record, "Recorder");
        thread.start();
    }

    @Override
    public void stop(boolean complete) {
        running = false;
        if (thread != null) {
            try {
                // Waits at most one second for the loop to end; if it hasn't ended, the field is
                // cleared anyway and the old thread may still finish its current read.
                thread.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            thread = null;
        }
    }

    private void record() {
        int minSize = AudioRecord.getMinBufferSize(SoundMan.SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord audioRecord = null;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SoundMan.SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(minSize, FRAME_SIZE * 2 * 10));
            audioRecord.startRecording();
            short[] pcm = new short[FRAME_SIZE];
            while (running) {
                int read = audioRecord.read(pcm, 0, FRAME_SIZE);
                // Zero samples read means try again; a negative value is an error code and ends
                // recording.
                if (read <= 0) {
                    if (read < 0) {
                        Logger.error(TAG, "read error: " + read);
                        break;
                    }
                    continue;
                }
                sSubject.onNext(volume(pcm, read));
                if (pcmConsumer != null) {
                    // pcm is reused for the next read, so the consumer gets a copy, and read tells
                    // how many samples are valid.
                    pcmConsumer.onPcm(pcm.clone(), read);
                }
                // The field is read once, so the null check and the call use the same object even
                // if setFeedback runs in between.
                PcmFeedback pcmFeedback = feedback;
                if (pcmFeedback != null) {
                    pcmFeedback.onPcmFeedback(toBytes(pcm, read), read * 2);
                }
            }
        } catch (Exception e) {
            Logger.error(TAG, "record failed: " + e.getMessage());
        } finally {
            if (audioRecord != null) {
                try {
                    audioRecord.stop();
                } catch (IllegalStateException ignored) {
                }
                audioRecord.release();
            }
            // Also cleared here, so after an error ends the loop a later start can launch a new
            // thread.
            running = false;
        }
    }

    /**
     * Little-endian bytes of the samples.
     */
    static byte[] toBytes(short[] pcm, int size) {
        byte[] bytes = new byte[size * 2];
        for (int i = 0; i < size; i++) {
            bytes[i * 2] = (byte) (pcm[i] & 0xff);
            bytes[i * 2 + 1] = (byte) ((pcm[i] >> 8) & 0xff);
        }
        return bytes;
    }

    /**
     * 10 * log10 of the mean square; 0 for silence.
     */
    static double volume(short[] pcm, int size) {
        double sum = 0;
        for (int i = 0; i < size; i++) {
            // The int product fits: the largest, (-32768)², is 2^30.
            sum += pcm[i] * pcm[i];
        }
        double mean = sum / size;
        // Example: all samples at 100 give a mean of 10000 and 40 dB; a mean of 1 or less returns
        // 0, and size 0 gives a NaN mean, which also returns 0.
        return mean > 1 ? 10 * Math.log10(mean) : 0;
    }

    public interface PcmFeedback {
        void onPcmFeedback(byte[] buffer, int size);
    }
}
