/*
 * Concatenates values with each followed by "#", writing null as empty. For example, join(1, null)
 * gives "1##".
 */
package app.util;

public class HashJoiner {

    public static String join(Object... values) {
        StringBuilder sb = new StringBuilder();
        for (Object value : values) {
            sb.append(value != null ? value.toString() : "").append("#");
        }
        return sb.toString();
    }

}
