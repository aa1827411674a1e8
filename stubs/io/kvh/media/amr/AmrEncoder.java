// Stand-in for the native AMR encoder (io.kvh.media.amr, not served): plain; every frame becomes a silent 12.2 kbit/s frame.
package io.kvh.media.amr;

import java.util.Arrays;

public class AmrEncoder {

    /** AMR-NB modes; MR122 frames are 32 bytes with the header byte 0x3C. */
    public enum Mode {
        MR475, MR515, MR59, MR67, MR74, MR795, MR102, MR122
    }

    public static void init(int dtx) {
    }

    /**
     * Writes one 32-byte frame into out and returns its length.
     */
    public static int encode(int mode, short[] in, byte[] out) {
        Arrays.fill(out, 0, Math.min(32, out.length), (byte) 0);
        out[0] = 0x3C;
        return Math.min(32, out.length);
    }

    public static void exit() {
    }
}
