/*
 * Wraps a JSON string in an OkHttp request body with media type application/json and charset
 * UTF-8.
 */
package app.util;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestBodyUtil {

    /**
     * 将Json字符串转为RequestBody
     */
    public static RequestBody create(String json) {
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }
}
