package com.melnetro.worldtalk.retrofit;

import java.util.ArrayList;
import java.util.List;

import e.b.a.b_2;
import e.b.a.e_2;

public class ResponseUtil {

    private static final String TAG = "RespUtil";
    private static final String KEY_TOTAL = "total";
    private static final String KEY_NEXT_PAGE = "nextPage";

    /**
     * Returns 0 when respData is null or has no "nextPage" value.
     */
    public static int getNextPage(e_2 respData) {
        return getInt(respData, KEY_NEXT_PAGE, 0);
    }

    /**
     * Returns 0 when respData is null or has no "total" value.
     */
    public static int getTotal(e_2 respData) {
        return getInt(respData, KEY_TOTAL, 0);
    }

    /**
     * Returns a new empty mutable list when respData or the array is null; otherwise returns
     * whatever b(clazz) gives.
     */
    public static <T> List<T> getList(e_2 respData, String name, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        if (respData != null) {
            b_2 jsonArray = respData.s(name);
            if (jsonArray != null) {
                return jsonArray.b(clazz);
            }
        }
        return list;
    }

    /**
     * Any exception, including one from a null respData, is printed and turned into null.
     */
    public static <T> T getObject(e_2 respData, String name, Class<T> clazz) {
        try {
            return respData.c(name,clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null for a null respData.
     */
    public static String getString(e_2 respData, String name) {
        if (respData != null) {
            return respData.z(name);
        } else {
            return null;
        }
    }

    /**
     * defaultInt covers both a null respData and a null result from r; a non-null Integer is
     * unboxed.
     */
    public static int getInt(e_2 respData, String name, int defaultInt) {
        if (respData != null) {
            Integer r = respData.r(name);
            if (r != null) {
                return r;
            }
        }
        return defaultInt;
    }
}
