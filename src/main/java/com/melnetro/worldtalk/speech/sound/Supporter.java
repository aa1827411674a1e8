package com.melnetro.worldtalk.speech.sound;

/**
 * 录音流水线的各环节接口：Recorder → Codec → Filer → Uploader
 */
public class Supporter {

    /**
     * A stage that can be started and stopped. complete false drops what is pending.
     */
    public interface OnOffSwitcher {
        void start();

        void stop(boolean complete);
    }

    /**
     * Receives 16-bit PCM frames.
     */
    public interface PcmConsumer {
        void onPcm(short[] pcm, int size);
    }

    /**
     * Receives encoded AMR frames.
     */
    public interface AmrConsumer {
        void onAmr(byte[] amr, int size);
    }

    /**
     * Receives finished files.
     */
    public interface FileConsumer {
        void onFile(String file);
    }
}
