/*
 * Decodes an AMR-NB stream into a raw PCM file on a background thread. start stores the stream and
 * launches run. run skips the 6-byte header, then reads 32-byte frames in a loop, decodes each
 * into 160 samples and writes them as little-endian bytes. The native decoder state, the output
 * file and the input stream are released in finally, and only after that is the listener told, on
 * the decoder thread, either the PCM path or null.
 */
package com.melnetro.worldtalk.speech.sound;

import io.kvh.media.amr.AmrDecoder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Amr 语音文件解码为 PCM 文件（8000 Hz，16 位，单声道，小端）
 * <p>Decoding runs on its own thread. The listener gets the PCM file path when the whole stream
 * was decoded, or null when reading or writing failed.</p>
 */
public class AmrFileDecoder implements Runnable {

    /**
     * Same frame sizes as AmrFilePlayer: one 32-byte AMR frame gives 160 samples (20 ms).
     */
    static final int PCM_FRAME_SIZE = 160;
    /**
     * Every frame is read as exactly this many bytes, so the stream is treated as a run of
     * fixed-size frames.
     */
    static final int AMR_FRAME_SIZE = 32;
    /**
     * "#!AMR\n" file header.
     */
    static final int AMR_HEADER_SIZE = 6;

    private final String pcmFilePath;
    private final OnDecodeListener listener;
    /**
     * Set by start before the thread is launched; Thread.start makes that write visible to run.
     */
    private InputStream amrStream;

    public AmrFileDecoder(String pcmFilePath, OnDecodeListener listener) {
        this.pcmFilePath = pcmFilePath;
        this.listener = listener;
    }

    /**
     * 开始解码，流在解码结束后关闭
     */
    public void start(InputStream amrStream) {
        this.amrStream = amrStream;
        new Thread(this, "AmrFileDecoder").start();
    }

    @Override
    public void run() {
        // Stays null unless the loop reached end of stream and the output was flushed, so any
        // IOException on the way reports null.
        String result = null;
        long state = AmrDecoder.init();
        OutputStream out = null;
        try {
            out = new FileOutputStream(pcmFilePath);
            // Stops early at end of stream: an empty input gives an empty PCM file and still a
            // non-null result.
            skipFully(amrStream, AMR_HEADER_SIZE);
            byte[] frame = new byte[AMR_FRAME_SIZE];
            short[] pcm = new short[PCM_FRAME_SIZE];
            byte[] pcmBytes = new byte[PCM_FRAME_SIZE * 2];
            while (readFrame(amrStream, frame)) {
                AmrDecoder.decode(state, frame.clone(), pcm);
                // Example: sample -2 (0xFFFE) gives bytes 0xFE then 0xFF; the mask after the shift
                // drops the sign-extended high bits.
                for (int i = 0; i < PCM_FRAME_SIZE; i++) {
                    pcmBytes[i * 2] = (byte) (pcm[i] & 0xff);
                    pcmBytes[i * 2 + 1] = (byte) ((pcm[i] >> 8) & 0xff);
                }
                out.write(pcmBytes);
            }
            out.flush();
            result = pcmFilePath;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs after a failure too, so the native state from init is always freed; errors
            // while closing are only printed and don't change the result.
            AmrDecoder.exit(state);
            close(out);
            close(amrStream);
        }
        if (listener != null) {
            listener.onDecodeFinish(result);
        }
    }

    /**
     * A short last frame ends decoding.
     */
    private static boolean readFrame(InputStream in, byte[] frame) throws IOException {
        int offset = 0;
        while (offset < frame.length) {
            // read may return fewer bytes than asked, so the loop keeps filling from offset; for
            // example, 20 then 12 bytes make one full frame, while bytes read before end of stream
            // in an unfinished frame are dropped.
            int read = in.read(frame, offset, frame.length - offset);
            if (read < 0) {
                return false;
            }
            offset += read;
        }
        return true;
    }

    private static void skipFully(InputStream in, int count) throws IOException {
        int skipped = 0;
        // Stops after count bytes or at end of stream, whichever comes first; a short header is
        // not reported.
        while (skipped < count && in.read() >= 0) {
            skipped++;
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public interface OnDecodeListener {
        void onDecodeFinish(String pcmFilePath);
    }
}
