package app.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Length limits for names and comments. A length counts a CJK or other wide character as 2 and
 * any other character as 1, so limits read the same for Chinese and Latin text.
 */
public class EllipsisUtils {
    public static final int NICK_NAME_LIMIT = 20;
    private static final String ELLIPSIS = "...";

    private static int widthOf(int codePoint) {
        return codePoint < 0x1100 ? 1 : 2;
    }

    /**
     * Weighted length of the text; 0 for null.
     */
    public static int lengthOf(CharSequence text) {
        if (text == null) {
            return 0;
        }
        int length = 0;
        String s = text.toString();
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            length += widthOf(cp);
            i += Character.charCount(cp);
        }
        return length;
    }

    public static boolean exceedsLimit(String text, int limit) {
        return lengthOf(text) > limit;
    }

    /**
     * The longest start of the text within the limit, never splitting a character.
     */
    public static String cutToLimit(String text, int limit) {
        if (text == null) {
            return null;
        }
        int length = 0;
        int i = 0;
        while (i < text.length()) {
            int cp = text.codePointAt(i);
            if (length + widthOf(cp) > limit) {
                break;
            }
            length += widthOf(cp);
            i += Character.charCount(cp);
        }
        return text.substring(0, i);
    }

    /**
     * Text over the limit is cut and ends with "...". With weighted set, wide characters count 2;
     * otherwise every character counts 1.
     */
    public static String ellipsize(String text, int limit, boolean weighted) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        if (weighted) {
            return exceedsLimit(text, limit) ? cutToLimit(text, limit) + ELLIPSIS : text;
        }
        int count = text.codePointCount(0, text.length());
        if (count <= limit) {
            return text;
        }
        return text.substring(0, text.offsetByCodePoints(0, limit)) + ELLIPSIS;
    }

    public static String ellipsize(String text, int limit) {
        return ellipsize(text, limit, false);
    }

    /**
     * Keeps a nickname input within NICK_NAME_LIMIT.
     */
    public static class NickNameCheckTextWatch implements TextWatcher {
        private final EditText editText;

        public NickNameCheckTextWatch(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            if (exceedsLimit(text, NICK_NAME_LIMIT)) {
                String cut = cutToLimit(text, NICK_NAME_LIMIT);
                editText.setText(cut);
                editText.setSelection(cut.length());
            }
        }
    }
}
