/*
 * Shortens a count for display: in units of ten thousand marked W under a Chinese locale,
 * otherwise in thousands marked K.
 */
package app.util;

public class CountFormatter {
    public static String formatCount(int count) {
        String result;
        // 中文环境下以万(W)为单位，否则以千(K)为单位
        boolean isChinese = LanguageUtils.isChineseLocale();
        if (isChinese) {
            if (count > 10000) {
                // Integer division drops the remainder, so 25999 gives "2W". Exactly 10000 stays
                // "10000" because the test is strict.
                result = count / 10000 + "W";
            } else {
                result = String.valueOf(count);
            }
        } else {
            if (count > 1000) {
                result = count / 1000 + "K";
            } else {
                result = String.valueOf(count);
            }
        }
        return result;
    }
}
