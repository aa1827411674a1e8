package app.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * A JSON object (fastjson JSONObject) whose nested values can be read as JsonNode and JsonArray.
 * Also the type of loosely shaped server answers (ApiCallback&lt;JsonNode&gt;).
 */
public class JsonNode extends JSONObject {

    public JsonNode() {
        super();
    }

    public JsonNode(Map<String, Object> map) {
        super(map);
    }

    static JsonNode of(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof JsonNode) {
            return (JsonNode) value;
        }
        if (value instanceof JSONObject) {
            return new JsonNode(((JSONObject) value).getInnerMap());
        }
        if (value instanceof Map) {
            return new JsonNode(new JSONObject(castMap(value)).getInnerMap());
        }
        if (value instanceof String) {
            return JsonUtils.parseObject((String) value);
        }
        return JsonUtils.parseObject(JSON.toJSONString(value));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object value) {
        return (Map<String, Object>) value;
    }

    /**
     * The object under key, or null.
     */
    public JsonNode getJsonNode(String key) {
        return of(get(key));
    }

    /**
     * The array under key, or null.
     */
    public JsonArray getArray(String key) {
        return JsonArray.of(get(key));
    }

    static JsonArray arrayOf(JSONArray array) {
        return array == null ? null : new JsonArray(array);
    }

    @SuppressWarnings("unchecked")
    static List<Object> listOf(Object value) {
        return (List<Object>) value;
    }
}
