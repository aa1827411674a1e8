/*
 * Builds translation requests and reads their responses. createRequestBody turns strings into a
 * JSON array body, and createUrl adds target and source language parameters to the API server URL.
 * The two output parsers pull translated text back out of the returned array. getAzureTextLanguage
 * maps an app language code to the code sent in the URL, loading the table from the
 * language_text_azure.json asset once and caching it in a static field.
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

import com.melnetro.worldtalk.retrofit.ApiClient;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AzureTranslateUtils {

    private static Map<String, String> mAzureTextLanguageMap;

    /**
     * A null list gives the body "[]"; otherwise each string becomes one array object in list
     * order, so responses can be matched by index.
     */
    public static RequestBody createRequestBody(List<String> list) {
        List<AzureTextInput> inputList = new ArrayList<>();
        if (list != null) {
            for (String text : list) {
                inputList.add(new AzureTextInput(text));
            }
        }
        String json = JSON.toJSONString(inputList);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }

    /**
     * Parameters are appended as given and skipped when null or empty; for to "de" and no from,
     * the URL ends in "translate?api-version=3.0&to=de".
     */
    public static String createUrl(String to, String from) {
        // Translation requests go to the same server as the API.
        String url = ApiClient.getServerUrl() + "translate?api-version=3.0";
        if (to != null && !to.isEmpty()) {
            url += "&to=" + to;
        }
        if (from != null && !from.isEmpty()) {
            url += "&from=" + from;
        }
        return url;
    }

    public static String getAzureTextLanguage(String accurateLanguage) {
        // If loading the asset failed, the empty map is still cached, so every later lookup
        // returns null without retrying.
        if (mAzureTextLanguageMap == null) {
            mAzureTextLanguageMap = initAzureTextLanguageMap(MyApp.getInstance());
        }
        return mAzureTextLanguageMap.get(accurateLanguage);
    }

    /**
     * Takes the first translation of each array element; on a parse error it returns what it
     * collected so far, which may be an empty list.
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
     * Returns the text of the first translation of the first element, or null when the JSON lacks
     * that shape.
     */
    public static String getSingleOutput(String json) {
        try {
            JSONObject jsonObject = JSON.parseArray(json).getJSONObject(0);
            JSONArray translationsObj = jsonObject.getJSONArray("translations");
            JSONObject currentTranslationObj = translationsObj.getJSONObject(0);
            String translationText = currentTranslationObj.getString("text");
            return translationText;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lines are joined without separators, which JSON ignores, and a repeated language key keeps
     * its last entry. Only IOException is caught, so a malformed asset throws out of
     * getAzureTextLanguage.
     */
    private static Map<String, String> initAzureTextLanguageMap(Context context) {
        Map<String, String> map = new HashMap<>();
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(context.getResources().getAssets().open("language_text_azure.json")));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = in.readLine()) != null) {
                sb.append(line);
            }
            in.close();
            JSONArray jsonArray = JSON.parseArray(sb.toString());
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String language = jsonObject.getString("language");
                String language_azure = jsonObject.getString("azureLan");
                map.put(language, language_azure);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return map;
    }

}
