/*
 * Encodes 160-sample PCM frames to AMR-NB in mode MR122 and passes each encoded frame to the AMR
 * consumer. start and stop each initialise or release the native encoder once, guarded by running.
 * They share one lock with onPcm, so no frame is encoded after exit.
 */
package com.melnetro.worldtalk.speech.sound;

import io.kvh.media.amr.AmrEncoder;

/**
 * PCM → AMR-NB（12.2 kbit/s）编码，每 160 个采样得到一帧
 */
public class Codec implements Supporter.OnOffSwitcher, Supporter.PcmConsumer {

    private static final int AMR_FRAME_MAX = 32;

    private Supporter.AmrConsumer amrConsumer;
    private boolean running;

    public void setAmrConsumer(Supporter.AmrConsumer consumer) {
        amrConsumer = consumer;
    }

    @Override
    public synchronized void start() {
        if (!running) {
            AmrEncoder.init(0);
            running = true;
        }
    }

    @Override
    public synchronized void stop(boolean complete) {
        if (running) {
            running = false;
            AmrEncoder.exit();
        }
    }

    /**
     * Frames arriving while stopped are dropped.
     */
    @Override
    public synchronized void onPcm(short[] pcm, int size) {
        if (!running || amrConsumer == null) {
            return;
        }
        short[] frame = pcm;
        // Example: a short frame of 100 samples is copied into a fresh 160-sample array whose last
        // 60 samples stay zero.
        if (size < Recorder.FRAME_SIZE) {
            // 不足一帧补静音
            frame = new short[Recorder.FRAME_SIZE];
            System.arraycopy(pcm, 0, frame, 0, size);
        }
        // A new buffer for each frame, so a consumer that keeps the array doesn't see it
        // overwritten by the next frame.
        byte[] out = new byte[AMR_FRAME_MAX];
        int length = AmrEncoder.encode(AmrEncoder.Mode.MR122.ordinal(), frame, out);
        if (length > 0) {
            amrConsumer.onAmr(out, length);
        }
    }
}
