/*
 * Encodes with NO_WRAP so the output is a single line, and decodes with DEFAULT, which also
 * accepts wrapped input; malformed input is rethrown as IOException.
 */
package app.util;

import android.util.Base64;

import java.io.IOException;

/**
 * Base64 without line breaks.
 */
public class Base64Util {

    public static String encode(byte[] data) {
        return data == null ? "" : Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String base64) throws IOException {
        try {
            return Base64.decode(base64, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new IOException("Bad base64", e);
        }
    }
}
