package app.util;

/**
 * Text rules of the input filters and the card-number watcher of this package.
 */
public class InputUtils {
    public static final String TAG = "InputUtils";

    private static boolean isEmojiOrControl(int codePoint) {
        int type = Character.getType(codePoint);
        return type == Character.OTHER_SYMBOL || type == Character.SURROGATE
                || type == Character.CONTROL || type == Character.PRIVATE_USE
                || codePoint == 0x200D || codePoint == 0xFE0F;
    }

    /**
     * True when the text holds emoji, symbols or control characters (line breaks included).
     */
    public static boolean needsFilter(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            if (isEmojiOrControl(cp)) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    /**
     * The text without the characters needsFilter objects to.
     */
    public static String filterText(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            if (!isEmojiOrControl(cp)) {
                sb.appendCodePoint(cp);
            }
            i += Character.charCount(cp);
        }
        return sb.toString();
    }

    /**
     * Letters (any script), digits and spaces.
     */
    public static boolean isValidChar(char c) {
        return Character.isLetterOrDigit(c) || c == ' ';
    }

    /**
     * Groups the characters in fours, "6222020200112233" giving "6222 0202 0011 2233"; spaces
     * already in the text are dropped first.
     */
    public static String format(String text) {
        if (text == null) {
            return "";
        }
        String plain = text.replace(" ", "");
        StringBuilder sb = new StringBuilder(plain.length() + plain.length() / 4);
        for (int i = 0; i < plain.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(plain.charAt(i));
        }
        return sb.toString();
    }
}
