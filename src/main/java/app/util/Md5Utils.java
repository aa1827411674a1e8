/*
 * Computes MD5 digests of UTF-8 text or of a whole file and formats them as lowercase hex. Both
 * paths take a fresh MessageDigest from newDigest and pass the raw 16 bytes to hex.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as 32 lowercase hex digits.
 */
public class Md5Utils {

    private static String hex(byte[] digest) {
        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            // b & 0xff maps a signed byte to 0..255, so -1 prints as ff rather than a
            // sign-extended value, and %02x pads 10 to 0a.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private static MessageDigest newDigest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required algorithm on Java platforms, so this is rethrown unchecked and
            // callers need no try.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Digest of the UTF-8 text; null gives "".
     */
    public static String md5(String text) {
        if (text == null) {
            return "";
        }
        return hex(newDigest().digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    public static String md5Hex(String text) {
        return md5(text);
    }

    /**
     * Digest of the file's bytes, or null when it can't be read.
     */
    public static String md5File(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        MessageDigest digest = newDigest();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // Only the n bytes actually read go into the digest, so a short last chunk is hashed
            // correctly.
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
        } catch (IOException e) {
            // A read failure part way through gives null, as a missing file does, unlike md5,
            // which gives "" for null.
            return null;
        }
        return hex(digest.digest());
    }
}
