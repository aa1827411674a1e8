package common.auth.base.utils;

/**
 * Hex text to bytes, for signatures kept as hex.
 */
public class HexUtils {

    /**
     * Two hex digits per byte; an odd trailing digit is ignored. Returns null for null text.
     */
    public static byte[] hexToBytes(String hex) {
        if (hex == null) {
            return null;
        }
        int length = hex.length() / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            int high = Character.digit(hex.charAt(i * 2), 16);
            int low = Character.digit(hex.charAt(i * 2 + 1), 16);
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }
}
