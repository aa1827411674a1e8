/*
 * Maps a language code and country to one of the speech recognition sources named by the
 * constants, and to the code string that source should receive. getSpeechSource tries the sources
 * in a fixed priority, and getSupportLanguage turns a chosen source back into its code. Both use
 * the same private support checks, which return null when a language is not supported.
 */
package com.melnetro.worldtalk.speech.util;

import android.text.TextUtils;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.speech.base.SpeechRecognitionFactory;
import com.melnetro.worldtalk.speech.google.GoogleServiceChecker;

import app.util.EnvConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SpeechUtil {
    public static final int NONE = 0;
    public static final int GOOGLE = 1;
    public static final int XUNFEI = 2;
    public static final int AZURE = 3;
    public static final int BAIUD = 4;

    /**
     * Both lists are read from string-array resources once, when the class is first initialised,
     * so MyApp.getInstance() must already return the running application by then. getArray copies
     * each array into a new ArrayList.
     */
    private static List<String> googles = getArray(R.array.voice_supports_google);
    private static List<String> azures = getArray(R.array.voice_supports_azure);


    private static List<String> getArray(int arrayID) {
        String[] languages = MyApp.getInstance().getResources().getStringArray(arrayID);
        return new ArrayList<>(Arrays.asList(languages));
    }

    /**
     * The first check that yields a non-empty code wins, so the order is the priority. For
     * "zh-CN", supportBaidu answers first and BAIUD is returned, even though Azure and Google
     * would also accept it. Google is considered only while GoogleServiceChecker.available is
     * true.
     */
    public static int getSpeechSource(String language, String country) {
        if (!TextUtils.isEmpty(supportBaidu(language))) {
            return BAIUD;
        } else if (!TextUtils.isEmpty(supportXunfei(language))) {
            return XUNFEI;
        } else if (!TextUtils.isEmpty(supportAzure(language, country))) {
            return AZURE;
        } else if (GoogleServiceChecker.available && !TextUtils.isEmpty(supportGoogle(language, country))) {
            return GOOGLE;
        } else {
            return NONE;
        }
    }

    /**
     * The case labels are the literal values of GOOGLE, XUNFEI, AZURE and BAIUD. NONE or any other
     * value falls through to null.
     */
    public static String getSupportLanguage(int source, String language, String country) {
        switch (source) {
            case 1:
                return supportGoogle(language, country);
            case 2:
                return supportXunfei(language);
            case 3:
                return supportAzure(language, country);
            case 4:
                return supportBaidu(language);
        }
        return null;
    }

    @Deprecated
    public static boolean isMandarin() {
        return EnvConfig.isMainlandOrTest();
    }

    public static boolean isSimplifiedChinese(String language) {
        return "zh-CN".equals(language);
    }

    // 微软
    private static String supportAzure(String lang, String country) {
        if ("zh-CN".equals(lang) || "zh-TW".equals(lang)) return lang;
        String lastCanBeLang = null;
        String target;
        // Matching is by substring. Every entry containing lang is remembered, and the first one
        // that also contains country is returned at once. With entries "en-US" and "en-GB", lang
        // "en" and country "GB" give "en-GB". With country "IN", the last entry containing "en" is
        // returned instead.
        for (int i = 0; i < azures.size(); i++) {
            target = azures.get(i);
            if (!TextUtils.isEmpty(target) && target.contains(lang)) {
                lastCanBeLang = target;
                if (target.contains(country)) return target;
            }
        }
        return lastCanBeLang;
    }

    // 百度
    private static String supportBaidu(String lang) {
        if ("zh-CN".equals(lang) || "en".equals(lang)) {
            return lang;
        }
        return null;
    }

    // 谷歌
    private static String supportGoogle(String lang, String country) {
        String target;
        if ("zh-CN".equals(lang) || "zh-TW".equals(lang)) return lang;
        String lastCanBeLang = null;
        // Unlike supportAzure, this builds a code rather than returning the list entry. Lang "en"
        // with country "US" gives "en-US" if an entry contains both, plain "en" if entries contain
        // only "en", and null if none does.
        for (int i = 0; i < googles.size(); i++) {
            target = googles.get(i);
            if (target == null) continue;
            if (target.contains(lang)) {
                lastCanBeLang = lang;
                if (target.contains(country))
                    return lang + "-" + country;
            }
        }
        return lastCanBeLang;
    }

    // 讯飞
    private static String supportXunfei(String lang) {
        if (TextUtils.isEmpty(lang)) return null;
        // Only the code "vi", compared case-insensitively, is routed here, and only while
        // SpeechRecognitionFactory reports that the XUNFEI engine is present.
        if ("vi".toLowerCase().equals(lang.toLowerCase()) && SpeechRecognitionFactory.isHasXunfei()) {
            return lang;
        }
        return null;
    }
}
