package app.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * A JSON array (fastjson JSONArray) whose elements can be read as JsonNode.
 */
public class JsonArray extends JSONArray {

    public JsonArray() {
        super();
    }

    public JsonArray(List<Object> list) {
        super(list);
    }

    static JsonArray of(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof JsonArray) {
            return (JsonArray) value;
        }
        if (value instanceof List) {
            return new JsonArray(new ArrayList<>(JsonNode.listOf(value)));
        }
        if (value instanceof String) {
            return JsonUtils.parseArray((String) value);
        }
        return JsonUtils.parseArray(JSON.toJSONString(value));
    }

    /**
     * The object at index, or null.
     */
    public JsonNode getJsonNode(int index) {
        return JsonNode.of(get(index));
    }
}
