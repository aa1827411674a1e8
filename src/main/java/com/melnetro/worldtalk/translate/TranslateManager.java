/*
 * Holds process-wide translation state: the user's and the partner's language and country, the
 * chat and video switches, a character count and the translation-pack validity window.
 * getTranslationPackage clears the window and fetches it, and parseTranslationPack fills it in and
 * posts a FlagHolder event. getShouldTranslate and hasTranslateBag combine the window with
 * TranslateConfig, the user type and the remaining count. They record a refusal reason that
 * getInvalidType reports. The shouldUse methods choose a translation route from GlobalConfig and
 * IP location.
 */
package com.melnetro.worldtalk.translate;

import android.text.TextUtils;

import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.speech.util.SpeechUtil;

import app.apollo.GlobalConfig;
import app.apollo.TranslateConfig;
import app.chat.event.FlagHolder;
import app.net.ApiCallback;
import app.net.RxTransformers;
import app.util.IpUtil;
import app.util.LanguageUtils;
import app.util.ServerTimeUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.greenrobot.eventbus.EventBus;

import melnetro.basecode.util.Logger;

public class TranslateManager {

    public static final int TRANSLATE_NO_TIPS = 0;
    public static final int TRANSLATE_FREE_OUT = 16; //免费次数消耗完
    public static final int TRANSLATE_EXPIRED = 17; //免费次数消耗过期
    private static TranslateManager instance;
    private String selfLanguage;
    private String otherLanguage;
    private String selfCountry;
    private String otherCountry;
    private boolean isChatTrans = true;
    private boolean isVideoTrans = true;
    /**
     * Reset by getShouldTranslate and hasTranslateBag, set to TRANSLATE_FREE_OUT when the count
     * runs out, and set to TRANSLATE_EXPIRED by getInvalidType.
     */
    private int translateInvalidType;
    private int transCharCount;
    /**
     * Pack validity window from the server; both values are 0 while no pack is known, including
     * while a getTranslationPackage request is pending.
     */
    private long createTime;
    private long expirationTime;

    /**
     * The partner language starts equal to the user's, so languageEqual is true and
     * shouldTranslate returns false until a different partner language is set.
     */
    private TranslateManager() {
        selfLanguage = MyApp.getInstance().getUserInfo().getLanguage();
        otherLanguage = selfLanguage;
    }

    public static TranslateManager getInstance() {
        if (instance == null) {
            synchronized (TranslateManager.class) {
                if (instance == null) {
                    instance = new TranslateManager();
                }
            }
        }
        return instance;
    }

    private void parseTranslationPack(String result) {
        Logger.log("TranslationManager获取翻译包:" + result);
        try {
            JSONObject object = JSON.parseObject(result);
            if (object != null) {
                JSONObject tranlation = object.getJSONObject("translation");
                if (tranlation != null) {
                    createTime = tranlation.getLong("createTime");
                    expirationTime = tranlation.getLong("expirationTime");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posted even when the result could not be parsed or had no translation object, so
        // listeners learn that the query finished either way.
        EventBus.getDefault().post(new FlagHolder(true));
    }

    public void addTransCharCount(String content) {
        if (content != null) {
            transCharCount += content.length();
        }
    }

    public int getInvalidType() {
        // A pack with createTime above 0 whose expiration is before server time is reported as
        // expired; the check below clears any reason when GlobalConfig.pendingRequestId is 0.
        if (createTime > 0) {
            if (expirationTime < ServerTimeUtils.getServerTime()) {
                translateInvalidType = TRANSLATE_EXPIRED;
            }
        }
        if (GlobalConfig.pendingRequestId == 0) {
            translateInvalidType = TRANSLATE_NO_TIPS;
        }
        return translateInvalidType;
    }

    public String getOtherCountry() {
        return otherCountry;
    }

    public String getOtherLanguage() {
        return otherLanguage;
    }

    public String getOtherVoiceSupportLanguage(int translateChannelAbleType) {
        return SpeechUtil.getSupportLanguage(translateChannelAbleType, otherLanguage, otherCountry);
    }

    public String getSelfCountry() {
        return selfCountry;
    }

    public String getSelfLanguage() {
        return selfLanguage;
    }

    public String getSelfVoiceSupportLanguage(int translateChannelAbleType) {
        return SpeechUtil.getSupportLanguage(translateChannelAbleType, selfLanguage, selfCountry);
    }

    public boolean getShouldTranslate(String messageType, boolean isMySend) {
        translateInvalidType = TRANSLATE_NO_TIPS;
        int count = AppSettings.getRemainingCount(messageType, isMySend); //剩余翻译条数
        MyApp.getInstance().getUserInfo();
        boolean translateEnabled = TranslateConfig.isTranslateEnabled();
        boolean shouldTranslate;
        // Only users of type other than 2 without a valid translation pack are limited by the remaining count
        if (!translateEnabled || MyApp.getInstance().getUserInfo().getUserType() == 2
                || createTime != 0 && (createTime <= 0 || expirationTime == 0 || expirationTime >= ServerTimeUtils.getServerTime())) {
            // Reached when translation is off, the user type is 2, or a pack's createTime is
            // negative or its expiration is 0 or not yet past; for example, createTime 1000 and
            // expirationTime 5000 at server time 4000 skips the count.
            shouldTranslate = true;
        } else {
            // At server time 6000 the same pack has expired, so the remaining count decides, and 0
            // left records TRANSLATE_FREE_OUT.
            shouldTranslate = count > 0;
            if (!shouldTranslate) {
                translateInvalidType = TRANSLATE_FREE_OUT;
            }
        }
        Logger.log("是否翻译：isTranslate：" + shouldTranslate);
        return shouldTranslate;
    }

    public int getTransCharCount() {
        return transCharCount;
    }

    public void getTranslationPackage() {
        // Cleared before the request, so until the answer arrives, limited users have no pack and
        // fall back to the remaining count.
        createTime = 0;
        expirationTime = 0;
        String accessToken = MyApp.getInstance().getAccessToken();
        ApiClient.getService()
                .queryTranslation(accessToken)
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new ApiCallback<String>() {
                    @Override
                    public void onSucceed(String data) {
                        super.onSucceed(data);
                        // On failure parseTranslationPack does not run, so the window stays at 0.
                        parseTranslationPack(data);
                    }
                });
    }

    public boolean hasTranslateBag() {
        translateInvalidType = TRANSLATE_NO_TIPS;

        boolean shouldTranslate;
        // The condition is the exact negation of the first branch in getShouldTranslate, so this
        // reports whether the count would be bypassed, but it never sets TRANSLATE_FREE_OUT.
        if (TranslateConfig.isTranslateEnabled() && MyApp.getInstance().getUserInfo().getUserType() != 2
                && (createTime == 0 || createTime > 0 && expirationTime != 0 && expirationTime < ServerTimeUtils.getServerTime())) {
            shouldTranslate = false;
        } else {
            shouldTranslate = true;
        }
        Logger.log("是否翻译：isTranslate：" + shouldTranslate);
        return shouldTranslate;
    }

    public boolean isChatTrans() {
        return isChatTrans;
    }

    public boolean isVideoTrans() {
        return isVideoTrans;
    }

    public boolean languageEqual() {
        return selfLanguage != null && selfLanguage.equals(otherLanguage);
    }

    public void setChatTrans(boolean chatTrans) {
        isChatTrans = chatTrans;
    }

    public void setOther(String language, String country) {
        Logger.logWithTag("TranslateManager", "Set other language:" + language);
        // An empty language leaves the country unchanged too, and unlike setOtherLanguage the
        // value is stored without normalizing.
        if (TextUtils.isEmpty(language)) {
            return;
        }
        otherLanguage = language;
        otherCountry = country;
    }

    public void setOtherCountry(String otherCountry) {
        this.otherCountry = otherCountry;
    }

    public void setOtherLanguage(String otherLanguage) {
        this.otherLanguage = LanguageUtils.normalizeLanguageTag(otherLanguage);
    }

    public void setSelf(String language, String country) {
        if (TextUtils.isEmpty(language)) {
            return;
        }
        selfLanguage = language;
        selfCountry = country;
    }

    public void setSelfCountry(String selfCountry) {
        this.selfCountry = selfCountry;
    }

    public void setSelfLanguage(String selfLanguage) {
        this.selfLanguage = LanguageUtils.normalizeLanguageTag(selfLanguage);
    }

    public void setTransCharCount(int transCharCount) {
        this.transCharCount = transCharCount;
    }

    public void setVideoTrans(boolean videoTrans) {
        isVideoTrans = videoTrans;
    }

    public boolean shouldTranslate(String messageType, boolean isMySend) {
        // The quota check runs last, so it changes translateInvalidType only when chat translation
        // is on and the languages differ.
        return isChatTrans && !languageEqual() && getShouldTranslate(messageType, isMySend);
    }

    public boolean shouldUseAzureTrans() {
        return IpUtil.isInChina() && GlobalConfig.reviewEnabled;
    }

    public boolean shouldUseBaiduTrans(String messageInputLanguage, String myLanguage) {
        String inputBaiduLan = BaiduTranslateUtils.getBaiduTextLanguage(messageInputLanguage);
        String myBaiduLan = BaiduTranslateUtils.getBaiduTextLanguage(myLanguage);
        // True only when the user's language maps to a Baidu code, the error flag is unset, the
        // input language is empty or also maps, and GlobalConfig.pushEnabled holds.
        return !(myBaiduLan == null || BaiduTranslateUtils.isBaiduFanyiError)
                && (TextUtils.isEmpty(messageInputLanguage) || !TextUtils.isEmpty(inputBaiduLan))
                && GlobalConfig.pushEnabled;
    }

    public boolean shouldUseServer() {
        return GlobalConfig.luckyPackageMin == 1;
    }
}
