package app.util;

import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.melnetro.worldtalk.huawei.R;

/**
 * Text field checks without messages, and the style of chat text.
 */
public class TextStyleUtils {
    private static final float EMOJI_SCALE = 1.6f;

    public static boolean checkEmail(String email) {
        return InputValidator.checkEmail(email, false);
    }

    /**
     * Digits only, 5 to 20 of them (any region).
     */
    public static boolean checkPhone(String phone) {
        return DateFormatter.isPhone(phone);
    }

    public static boolean checkVerifyCode(String code) {
        return InputValidator.checkVerifyCode(code, false);
    }

    public static boolean isAllFilled(TextView[] views) {
        for (TextView view : views) {
            if (view == null || TextUtils.isEmpty(view.getText().toString().trim())) {
                return false;
            }
        }
        return true;
    }

    /**
     * A message of emoji only is shown larger; other text keeps the view's own size. The view's
     * first size is kept in its tag, as chat rows are reused.
     */
    public static void applyStyle(boolean isSelf, String content, TextView textView) {
        Object tag = textView.getTag(R.id.tag_text_base_size);
        float baseSize;
        if (tag instanceof Float) {
            baseSize = (Float) tag;
        } else {
            baseSize = textView.getTextSize();
            textView.setTag(R.id.tag_text_base_size, baseSize);
        }
        float size = isEmojiOnly(content) ? baseSize * EMOJI_SCALE : baseSize;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    private static boolean isEmojiOnly(String content) {
        if (TextUtils.isEmpty(content) || content.trim().isEmpty()) {
            return false;
        }
        for (int i = 0; i < content.length(); ) {
            int cp = content.codePointAt(i);
            i += Character.charCount(cp);
            if (Character.isWhitespace(cp) || cp == 0x200D || cp == 0xFE0F) {
                continue;
            }
            int type = Character.getType(cp);
            if (type != Character.OTHER_SYMBOL && type != Character.SURROGATE) {
                return false;
            }
        }
        return true;
    }
}
