/*
 * Null-tolerant readers for fields of a fastjson JSONObject response, which return defaults
 * instead of throwing when the object or the field is absent. getNextPage and getTotal read the
 * paging fields through getInt with a default of 0.
 */
package com.melnetro.worldtalk.retrofit;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class ResponseUtil {

    private static final String TAG = "RespUtil";
    private static final String KEY_TOTAL = "total";
    private static final String KEY_NEXT_PAGE = "nextPage";

    /**
     * For example, {"nextPage":3} gives 3, while a missing key or a null respData gives 0.
     */
    public static int getNextPage(JSONObject respData) {
        return getInt(respData, KEY_NEXT_PAGE, 0);
    }

    public static int getTotal(JSONObject respData) {
        return getInt(respData, KEY_TOTAL, 0);
    }

    /**
     * Returns a new empty mutable list when respData or the array is null; otherwise returns
     * whatever toJavaList(clazz) gives.
     */
    public static <T> List<T> getList(JSONObject respData, String name, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        if (respData != null) {
            JSONArray jsonArray = respData.getJSONArray(name);
            if (jsonArray != null) {
                return jsonArray.toJavaList(clazz);
            }
        }
        return list;
    }

    /**
     * A null respData throws inside the try and, like any conversion failure, is printed and
     * turned into a null return.
     */
    public static <T> T getObject(JSONObject respData, String name, Class<T> clazz) {
        try {
            return respData.getObject(name,clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike getList, this returns null rather than an empty value when respData is null.
     */
    public static String getString(JSONObject respData, String name) {
        if (respData != null) {
            return respData.getString(name);
        } else {
            return null;
        }
    }

    /**
     * defaultInt covers both a null respData and a null result from getInteger; a non-null Integer is
     * unboxed.
     */
    public static int getInt(JSONObject respData, String name, int defaultInt) {
        if (respData != null) {
            Integer r = respData.getInteger(name);
            if (r != null) {
                return r;
            }
        }
        return defaultInt;
    }
}
