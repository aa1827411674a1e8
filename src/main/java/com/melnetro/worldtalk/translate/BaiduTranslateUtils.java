/*
 * Maps app language codes to Baidu translation codes and parses translation responses. The code
 * table is read from the language_text_baidu.json asset on the first lookup and cached in a static
 * field. getOutput parses a single response and may set the static isBaiduFanyiError flag, which
 * TranslateManager.shouldUseBaiduTrans reads to stop choosing this route.
 */
package com.melnetro.worldtalk.translate;

import android.content.Context;

import com.melnetro.worldtalk.app.MyApp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaiduTranslateUtils {

    /**
     * Nothing in this class clears the flag, so once set it stays true unless other code resets
     * it.
     */
    public static boolean isBaiduFanyiError = false;
    private static Map<String, String> mBaiduTextLanguageMap;

    /**
     * Returns null for languages with no entry in the asset, which shouldUseBaiduTrans treats as
     * unsupported.
     */
    public static String getBaiduTextLanguage(String accurateLanguage) {
        if (mBaiduTextLanguageMap == null) {
            mBaiduTextLanguageMap = initBaiduTextLanguageMap(MyApp.getInstance());
        }
        return mBaiduTextLanguageMap.get(accurateLanguage);
    }

    /**
     * Reads the same array-of-translations format as the Azure parser: the first translation of
     * each element, or a partial or empty list on a parse error.
     */
    public static List<String> getMultiOutput(String json) {
        List<String> list = new ArrayList<>();
        try {
            JSONArray jsonArray = JSON.parseArray(json);
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                JSONArray translationsObj = obj.getJSONArray("translations");
                JSONObject currentTranslationObj = translationsObj.getJSONObject(0);
                String translationText = currentTranslationObj.getString("text");
                list.add(translationText);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Error codes are checked before results, so any of the four listed codes marks the route
     * failed even when a trans_result is also present, while other codes leave the flag alone.
     * Returns the dst of the first result, or null when it is absent, empty or unparsable.
     */
    public static String getOutput(String json) {
        try {
            JSONObject jsonNode = JSON.parseObject(json);
            if (jsonNode.containsKey("error_code")) {
                int erroCode = jsonNode.getInteger("error_code");
                if (erroCode == 52003) {
                    isBaiduFanyiError = true;
                } else if (erroCode == 54004) {
                    isBaiduFanyiError = true;
                } else if (erroCode == 58002) {
                    isBaiduFanyiError = true;
                } else if (erroCode == 90107) {
                    isBaiduFanyiError = true;
                }
            }
            if (jsonNode.containsKey("trans_result")) {
                JSONArray array = jsonNode.getJSONArray("trans_result");
                if (array != null && array.size() > 0) {
                    return array.getJSONObject(0).getString("dst");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static Map<String, String> initBaiduTextLanguageMap(Context context) {
        Map<String, String> map = new HashMap<>();
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(context.getResources().getAssets().open("language_text_baidu.json")));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = in.readLine()) != null) {
                sb.append(line);
            }
            in.close();
            JSONArray jsonArray = JSON.parseArray(sb.toString());
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Entries without a language_baidu field are skipped, so those languages look up
                // as null.
                if (jsonObject.containsKey("language_baidu")) {
                    String language = jsonObject.getString("language");
                    String language_baidu = jsonObject.getString("language_baidu");
                    map.put(language, language_baidu);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return map;
    }

}
