// Stand-in for the native AMR decoder (io.kvh.media.amr, not served): plain; decodes every frame to silence.
package io.kvh.media.amr;

import java.util.Arrays;

public class AmrDecoder {

    private static long nextState = 1;

    public static synchronized long init() {
        return nextState++;
    }

    public static void decode(long state, byte[] in, short[] out) {
        if (out != null) {
            Arrays.fill(out, (short) 0);
        }
    }

    public static void exit(long state) {
    }
}
