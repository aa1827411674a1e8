package app.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * JSON text to JsonNode / JsonArray and back, with fastjson.
 */
public class JsonUtils {

    /**
     * The object in the text, or null for empty text.
     */
    public static JsonNode parseObject(String text) {
        JSONObject object = JSON.parseObject(text);
        return object == null ? null : new JsonNode(object.getInnerMap());
    }

    public static JsonNode parse(String text) {
        return parseObject(text);
    }

    public static JsonArray parseArray(String text) {
        JSONArray array = JSON.parseArray(text);
        return JsonNode.arrayOf(array);
    }

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    public static String toJsonString(Object object) {
        return JSON.toJSONString(object);
    }
}
