/*
 * Singleton that prepares an outgoing chat text and its translation, choosing which translation
 * requests to issue from the user's language and the target language. translate either answers at
 * once or sends tagged requests through TranslateModel with a TranslateTagCallback as listener,
 * and writes parts known up front straight into the shared TranslationPair.
 */
package com.melnetro.worldtalk.utils.internal;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.translate.TranslateModel;

public class InternalChatTranslator {

    /**
     * Tags that mark which request a result belongs to: REQUEST_DETECT for the request made with
     * the user's own language, REQUEST_TARGET for the one with the target language.
     */
    static final int REQUEST_DETECT = 111;
    static final int REQUEST_TARGET = 222;

    private static final String CHINESE_LANG = "zh-CN";

    private boolean busy;
    private TranslateModel.OnTransWithTagListener translateListener = new TranslateTagCallback(this);
    private TranslateModel translateModel = new TranslateModel();
    TranslationPair pendingTexts = new TranslationPair();
    OnInternalChatTransListener listener;
    boolean disabled = false;

    // region 单例
    private static volatile InternalChatTranslator instance = null;

    private InternalChatTranslator() {
    }

    /**
     * Double-checked locking; the volatile field makes the instance built inside the lock visible
     * to other threads.
     */
    public static InternalChatTranslator getInstance() {
        if (instance == null) {
            synchronized (InternalChatTranslator.class) {
                if (instance == null) {
                    instance = new InternalChatTranslator();
                }
            }
        }

        return instance;
    }
    // endregion

    public void translate(String text, String targetLang, OnInternalChatTransListener listener) {
        if (disabled) return;
        this.listener = listener;
        String langInfo = MyApp.getInstance().getUserInfo().getLanguage();
        if (translateModel == null) {
            translateModel = new TranslateModel();
        }
        // Each call replaces the shared listener and clears the shared pair, so only the latest
        // request is tracked.
        pendingTexts.clear();
        if (CHINESE_LANG.equals(langInfo)) {
            // 自己的语言是中文
            if (CHINESE_LANG.equals(targetLang)) {
                // 目标语言是中文
                if (this.listener != null) {
                    // Both languages are Chinese, so the text goes out untranslated and no request
                    // is made.
                    this.listener.onTransSuccess(text, null);
                }
            } else {
                // 目标语言是非中文，翻译自己的文字成目标语言
                pendingTexts.setSourceText(text);
                translateModel.translate(REQUEST_TARGET, text, targetLang, CHINESE_LANG, translateListener);
            }
        } else {
            // 自己的语言是非中文
            translateModel.translate(REQUEST_DETECT, text, langInfo, CHINESE_LANG, translateListener);

            // Example: user en with target ja sends both requests with nothing preset. Target
            // zh-CN sends only REQUEST_DETECT and presets the text. Target en presets "", which
            // still counts as present.
            if (CHINESE_LANG.equals(targetLang)) {
                // 目标语言是中文
                pendingTexts.setTranslatedText(text);
            } else if (langInfo.equals(targetLang)) {
                // 目标语言和自己的语言相同，无需翻译自己的文字成目标语言
                pendingTexts.setTranslatedText("");
            } else {
                // 目标语言是非中文, 翻译自己的文字成目标语言
                translateModel.translate(REQUEST_TARGET, text, targetLang, CHINESE_LANG, translateListener);
            }
        }
    }

    /**
     * Success brings the text to send and its translation (null when none is needed).
     */
    public interface OnInternalChatTransListener {
        void onTransSuccess(String originText, String transText);

        void onTransFailed(String failInfo);
    }


}
