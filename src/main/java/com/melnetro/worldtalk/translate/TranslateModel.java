/*
 * Sends text to one of several translation backends and delivers the result to a caller-supplied
 * listener. The public translate overloads pick a backend in a fixed order by asking the
 * TranslateManager singleton; each private sender builds the request, subscribes, and hands the
 * raw response to a matching callback helper. The helpers normalise every outcome into success
 * text, a list of texts, or a failure code: -101 for an empty or unusable response, -102 for a
 * thrown error, and AZURE_LANGUAGE_UNAVAILABLE when the source language cannot be mapped. The
 * returned Disposable lets the caller cancel a pending request; it is null when a sender fails
 * early.
 */
package com.melnetro.worldtalk.translate;

import android.text.TextUtils;

import com.melnetro.worldtalk.app.AppConfig;
import com.melnetro.worldtalk.retrofit.ApiClient;

import app.apollo.GlobalConfig;
import app.net.ApiCallback;
import app.net.RxTransformers;
import app.util.LanguageUtils;
import app.util.Md5Utils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.RequestBody;

import melnetro.basecode.util.ToastUtil;

/**
 * Holds no state of its own, so one instance can serve many requests at once; each request carries
 * its own listener and, where used, tag.
 */
public class TranslateModel {

    /**
     * Sent as the format argument on the fallback translation call, asking for plain text rather
     * than markup.
     */
    private static final String FORMAT = "text";

    /**
     * Failure code reported when the source language has no mapping for the chosen backend; the
     * Baidu senders use it too, not only the Azure ones.
     */
    public static final int AZURE_LANGUAGE_UNAVAILABLE = -100001;

    /**
     * Joins a source text and its translation in one result string; split on it to get both back.
     */
    public static final String DIVID_HINT = "#DIVID#";

    /**
     * Single-result listener; exactly one of its two methods is invoked per request when a
     * listener is given, and failure codes follow the -101, -102 and AZURE_LANGUAGE_UNAVAILABLE
     * scheme.
     */
    public interface OnTranslateListener {
        void onTranslateSuccess(String text);

        void onTranslateFailed(int code, Throwable throwable);
    }

    /**
     * Batch listener; on success the list holds one translated string per entry the backend
     * returned.
     */
    public interface OnMultiTranslateListener {
        void onTranslateSuccess(List<String> texts);

        void onTranslateFailed(int code, Throwable throwable);
    }

    /**
     * Single-result listener that gets back the caller's tag, so one listener can tell apart
     * several concurrent requests, for example one per list row.
     */
    public interface OnTransWithTagListener {
        void onTranslateSuccess(int tag, String text);

        void onTranslateFailed(int tag, int code, Throwable throwable);
    }

    /**
     * Records a translation for a specific message and sender on the backup server, then parses
     * the response data string into Translations and reports its first entry; translateTo is not
     * part of the request.
     */
    public Disposable translate(int messageid, Long chatGroupUserId, String text, String translateFrom, String translateTo,
                                final OnTranslateListener listener) {
        // Uses a different endpoint from the other server paths, so changing the backup host
        // affects both.
        String url = GlobalConfig.BACKUP_API_URL + "/action/v2/query_translate_dynamic_state";

        return ApiClient.getTranslationService()
                .postTranslationRecord(url, messageid, text, translateFrom, chatGroupUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(translateApiResponse -> onNextCallback(JSON.parseObject(translateApiResponse.getData(), Translations.class), listener),
                        throwable -> onErrorCallback(throwable, listener));
    }


    /**
     * Routing order matters: the server check wins over Baidu, Baidu over Azure, and the final
     * branch runs only when none of the three apply.
     */
    public Disposable translate(String text, String translateFrom, String translateTo,
                                final OnTranslateListener listener) {
        // Baidu eligibility depends on the language pair, so its check takes both languages while
        // the server and Azure checks take none.
        if (TranslateManager.getInstance().shouldUseServer()) {
            return transWithServer(text, translateFrom, translateTo, listener);
        } else if (TranslateManager.getInstance().shouldUseBaiduTrans(translateTo, translateFrom)) {
            return transWithBaidu(text, translateFrom, translateTo, listener);
        } else if (TranslateManager.getInstance().shouldUseAzureTrans()) {
            return transWithAzure(text, translateFrom, translateTo, listener);
        } else {
            // Fallback path; work runs on the io scheduler and both callbacks are observed on the
            // Android main thread, so listeners may touch views.
            return ApiClient.getTranslationService()
                    .translate(text, translateFrom, FORMAT, translateTo, null, "YOUR_GOOGLE_API_KEY")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(translateApiResponse -> onNextCallback(translateApiResponse.getData(), listener),
                            (Throwable throwable) -> onErrorCallback(throwable, listener));
        }
    }

    /**
     * Same routing as the untagged overload, but every callback forwards the tag unchanged so the
     * caller can match results to requests.
     */
    public Disposable translate(int tag, String text, String translateFrom, String translateTo,
                                final OnTransWithTagListener listener) {
        if (TranslateManager.getInstance().shouldUseServer()) {
            return transWithServerTag(tag, text, translateFrom, translateTo, listener);
        } else if (TranslateManager.getInstance().shouldUseBaiduTrans(translateTo, translateFrom)) {
            return transWithBaiduTag(tag, text, translateFrom, translateTo, listener);
        } else if (TranslateManager.getInstance().shouldUseAzureTrans()) {
            return transWithAzureTag(tag, text, translateFrom, translateTo, listener);
        } else {
            return ApiClient.getTranslationService()
                    .translate(text, translateFrom, FORMAT, translateTo, null, "YOUR_GOOGLE_API_KEY")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(translateApiResponse -> onNextCallbackWithTag(tag, translateApiResponse.getData(), listener),
                            (Throwable throwable) -> onErrorCallbackWithTag(tag, throwable, listener));
        }

    }

    /**
     * Batch overload; unlike the single-text overloads it has no Baidu branch, so with the server
     * off it goes to Azure or the fallback call.
     */
    public Disposable translate(List<String> text, String translateFrom, String translateTo,
                                final OnMultiTranslateListener listener) {
        if (TranslateManager.getInstance().shouldUseServer()) {
            // Batch endpoint, distinct from the single-text query_translate_chat endpoint used by
            // transWithServer.
            String url = GlobalConfig.BACKUP_API_URL + "/action/v1/query_translate_chats";
            // The saved app language tag is sent as the target instead of translateTo, so the
            // server translates into the user's configured language.
            String languageTag = LanguageUtils.getSavedLanguageTag();
            return ApiClient.getTranslationService()
                    .getBatchTranslation(url, languageTag, text, translateFrom)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(translateApiResponse -> onMultiServerNextCallback(translateApiResponse.getData(), listener),
                            (Throwable throwable) -> onMultiErrorCallback(throwable, listener));
        } else if (TranslateManager.getInstance().shouldUseAzureTrans()) {
            // Azure accepts the whole list in one request body, so this is one network call for
            // all texts.
            return transWithAzureMulti(text, translateFrom, translateTo, listener);
        } else {
            // The fallback service takes the same list and returns one Translations entry per
            // input.
            return ApiClient.getTranslationService()
                    .translate(text, translateFrom, FORMAT, translateTo, null, "YOUR_GOOGLE_API_KEY")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(translateApiResponse -> onMultiNextCallback(translateApiResponse.getData(), listener),
                            (Throwable throwable) -> onMultiErrorCallback(throwable, listener));
        }
    }

    /**
     * Reports -101 when the Baidu extractor gives null or an empty string, so a response with no
     * usable output still reaches the listener as a failure.
     */
    private void onBaiduNextCallback(String json, OnTranslateListener listener) {
        if (listener != null) {
            // Extraction of the translated text from the raw Baidu JSON is left to
            // BaiduTranslateUtils.
            String item = BaiduTranslateUtils.getOutput(json);
            if (item != null && !item.isEmpty()) {
                listener.onTranslateSuccess(item);
            } else {
                listener.onTranslateFailed(-101, new Throwable());
            }
        }
    }

    /**
     * Tagged twin of onBaiduNextCallback; keep the two in step when changing the success or
     * failure rule.
     */
    private void onBaiduCallbackWithTag(int tag, String json, OnTransWithTagListener listener) {
        if (listener != null) {
            String item = BaiduTranslateUtils.getOutput(json);
            if (item != null && !item.isEmpty()) {
                listener.onTranslateSuccess(tag, item);
            } else {
                listener.onTranslateFailed(tag, -101, new Throwable());
            }
        }
    }

    /**
     * Azure reply is parsed by AzureTranslateUtils; only a non-empty single result counts as
     * success.
     */
    private void onAzureNextCallback(String json, OnTranslateListener listener) {
        if (listener != null) {
            String item = AzureTranslateUtils.getSingleOutput(json);
            if (item != null && !item.isEmpty()) {
                listener.onTranslateSuccess(item);
            } else {
                listener.onTranslateFailed(-101, new Throwable());
            }
        }
    }

    private void onAzureCallbackWithTag(int tag, String json, OnTransWithTagListener listener) {
        if (listener != null) {
            String item = AzureTranslateUtils.getSingleOutput(json);
            if (item != null && !item.isEmpty()) {
                listener.onTranslateSuccess(tag, item);
            } else {
                listener.onTranslateFailed(tag, -101, new Throwable());
            }
        }
    }

    /**
     * Takes only the first translation even if the server returned several; a null object, null
     * list or empty list all map to -101.
     */
    private void onNextCallback(Translations translations, OnTranslateListener listener) {
        if (listener != null) {
            if (translations != null && translations.getTranslations() != null && !translations.getTranslations().isEmpty()) {
                listener.onTranslateSuccess(translations.getTranslations().get(0).getTranslatedText());
            } else {
                listener.onTranslateFailed(-101, new Throwable());
            }
        }
    }

    /**
     * Parses the fallback response as a JSON object and reads its "text" field; only an empty or
     * null raw string is treated as failure here.
     */
    private void onNextCallback(String json, OnTranslateListener listener) {
        if (listener != null) {
            if (!TextUtils.isEmpty(json)) {
                // A JSON body without a "text" key yields a null text passed to
                // onTranslateSuccess, since only the raw string is checked above.
                listener.onTranslateSuccess((String) JSON.parseObject(json).get("text"));
            } else {
                listener.onTranslateFailed(-101, new Throwable());
            }
        }
    }

    /**
     * Tagged form of the Translations callback; same first-entry rule and same -101 on missing
     * data.
     */
    private void onNextCallbackWithTag(int tag, Translations translations, OnTransWithTagListener listener) {
        if (listener != null) {
            if (translations != null && translations.getTranslations() != null && !translations.getTranslations().isEmpty()) {
                listener.onTranslateSuccess(tag, translations.getTranslations().get(0).getTranslatedText());
            } else {
                listener.onTranslateFailed(tag, -101, new Throwable());
            }
        }
    }

    /**
     * Transport or parsing errors from the subscription land here and are reported as -102 with
     * the original throwable, unlike the -101 used for empty results.
     */
    private void onErrorCallback(Throwable throwable, OnTranslateListener listener) {
        if (listener != null) {
            listener.onTranslateFailed(-102, throwable);
        }
    }

    private void onErrorCallbackWithTag(int tag, Throwable throwable, OnTransWithTagListener listener) {
        if (listener != null) {
            listener.onTranslateFailed(tag, -102, throwable);
        }
    }

    /**
     * Server success needs both a non-null node and a non-empty "text" value; a missing node and
     * an empty text give the same -101.
     */
    private void onServerNextCallback(JSONObject node, OnTranslateListener listener) {
        if (listener != null) {
            if (node != null) {
                String text = node.getString("text");
                if (!TextUtils.isEmpty(text)) {
                    listener.onTranslateSuccess(text);
                } else {
                    listener.onTranslateFailed(-101, new Throwable());
                }
            } else {
                listener.onTranslateFailed(-101, new Throwable());
            }
        }
    }

    /**
     * Reads the "texts" array from the server reply; a missing node, missing array or zero-length
     * array all give -101.
     */
    private void onMultiServerNextCallback(JSONObject node, OnMultiTranslateListener listener) {
        if (listener != null) {
            JSONArray array = node == null ? null : node.getJSONArray("texts");
            if (array != null && array.size() > 0) {
                // Converts each JSON element to a String in order, so result positions line up
                // with the array the server sent.
                List<String> strings = array.toJavaList(String.class);
                listener.onTranslateSuccess(strings);
            } else {
                listener.onTranslateFailed(-101, new Throwable());
            }
        }
    }

    /**
     * Tagged form of onServerNextCallback with the same checks.
     */
    private void onServerCallbackWithTag(int tag, JSONObject node, OnTransWithTagListener listener) {
        if (listener != null) {
            if (node != null) {
                String text = node.getString("text");
                if (!TextUtils.isEmpty(text)) {
                    listener.onTranslateSuccess(tag, text);
                } else {
                    listener.onTranslateFailed(tag, -101, new Throwable());
                }
            } else {
                listener.onTranslateFailed(tag, -101, new Throwable());
            }
        }
    }

    /**
     * Batch counterpart of onErrorCallback; also uses -102.
     */
    private void onMultiErrorCallback(Throwable throwable, OnMultiTranslateListener listener) {
        if (listener != null) {
            listener.onTranslateFailed(-102, throwable);
        }
    }

    /**
     * Copies every translatedText in order into a new list, so for three inputs with three entries
     * the listener gets a three-element list in input order.
     */
    private void onMultiNextCallback(Translations translations, OnMultiTranslateListener listener) {
        if (listener != null) {
            if (translations != null && translations.getTranslations() != null && !translations.getTranslations().isEmpty()) {
                List<String> texts = new ArrayList<>();
                // Index loop keeps the output order equal to the Translations order; an entry with
                // null text is copied as null.
                for (int i = 0; i < translations.getTranslations().size(); i++) {
                    texts.add(translations.getTranslations().get(i).getTranslatedText());
                }
                listener.onTranslateSuccess(texts);
            } else {
                listener.onTranslateFailed(-101, new Throwable());
            }
        }
    }

    /**
     * Success only when AzureTranslateUtils returns a non-null, non-empty list.
     */
    private void onMultiAzureCallback(String json, OnMultiTranslateListener listener) {
        if (listener != null) {
            List<String> items = AzureTranslateUtils.getMultiOutput(json);
            if (items != null && !items.isEmpty()) {
                listener.onTranslateSuccess(items);
            } else {
                listener.onTranslateFailed(-101, new Throwable());
            }
        }
    }

    /**
     * Maps both languages to Baidu codes and signs the request; when the source language has no
     * code it reports AZURE_LANGUAGE_UNAVAILABLE at once and sends nothing.
     */
    private Disposable transWithBaidu(String text, String translateFrom, String translateTo, OnTranslateListener listener) {
        // A null target becomes "auto", letting Baidu choose the target itself.
        String transTo = translateTo == null ? "auto" : BaiduTranslateUtils.getBaiduTextLanguage(translateTo);
        // Only the source mapping is checked for emptiness; the target mapping is sent as
        // returned.
        String transFrom = BaiduTranslateUtils.getBaiduTextLanguage(translateFrom);
        if (TextUtils.isEmpty(transFrom)) {
            if (listener != null) {
                listener.onTranslateFailed(AZURE_LANGUAGE_UNAVAILABLE, new Throwable());
            }
            // Callers must be ready for a null Disposable here, as no subscription was made.
            return null;
        }
        // Current time in milliseconds serves as the salt, so each call normally signs with a
        // fresh value.
        String salt = String.valueOf(System.currentTimeMillis());
        // Signature is the MD5 hex of app id, text, salt and secret key concatenated in that
        // order; for text "hi" and salt "123" the hashed string is the app id, then "hi", then
        // "123", then the secret. The same text must go into the request, or the signature will
        // not match.
        String sign = Md5Utils.md5Hex(AppConfig.BAIDU_APP_ID + text + salt + AppConfig.BAIDU_SECRET_KEY);
        return ApiClient.getTranslationService()
                .translateWithBaidu(text, transTo, transFrom, AppConfig.BAIDU_APP_ID, salt, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(translateApiResponse -> onBaiduNextCallback(translateApiResponse, listener),
                        (Throwable throwable) -> onErrorCallback(throwable, listener));
    }

    /**
     * Tagged twin of transWithBaidu; the early failure also carries the tag.
     */
    private Disposable transWithBaiduTag(int tag, String text, String translateFrom, String translateTo, OnTransWithTagListener listener) {
        String transTo = translateTo == null ? "auto" : BaiduTranslateUtils.getBaiduTextLanguage(translateTo);
        String transFrom = BaiduTranslateUtils.getBaiduTextLanguage(translateFrom);
        if (TextUtils.isEmpty(transFrom)) {
            if (listener != null) {
                listener.onTranslateFailed(tag, AZURE_LANGUAGE_UNAVAILABLE, new Throwable());
            }
            return null;
        }
        String salt = String.valueOf(System.currentTimeMillis());
        String sign = Md5Utils.md5Hex(AppConfig.BAIDU_APP_ID + text + salt + AppConfig.BAIDU_SECRET_KEY);
        return ApiClient.getTranslationService()
                .translateWithBaidu(text, transTo, transFrom, AppConfig.BAIDU_APP_ID, salt, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(translateApiResponse -> onBaiduCallbackWithTag(tag, translateApiResponse, listener),
                        (Throwable throwable) -> onErrorCallbackWithTag(tag, throwable, listener));
    }


    /**
     * Maps languages to Azure codes, builds the URL from them and sends the text as a one-element
     * list, so the shared body builder serves single and batch requests.
     */
    private Disposable transWithAzure(String text, String translateFrom, String translateTo, OnTranslateListener listener) {
        // Unlike Baidu, a null target stays null and is passed to createUrl as is.
        String transTo = translateTo == null ? null : AzureTranslateUtils.getAzureTextLanguage(translateTo);
        String transFrom = AzureTranslateUtils.getAzureTextLanguage(translateFrom);
        if (TextUtils.isEmpty(transFrom)) {
            if (listener != null) {
                listener.onTranslateFailed(AZURE_LANGUAGE_UNAVAILABLE, new Throwable());
            }
            return null;
        }
        // Both codes go into the URL rather than the body; the body carries only the texts.
        String url = AzureTranslateUtils.createUrl(transFrom, transTo);
        // Wraps the single text in an immutable one-element list for the shared body builder.
        RequestBody requestBody = AzureTranslateUtils.createRequestBody(Collections.singletonList(text));
        return ApiClient.getTranslationService()
                .sendSubscriptionRequest("YOUR_AZURE_SUBSCRIPTION_KEY", url, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(translateApiResponse -> onAzureNextCallback(translateApiResponse, listener),
                        (Throwable throwable) -> onErrorCallback(throwable, listener));
    }

    /**
     * Tagged twin of transWithAzure; the tag reaches both the early failure and the callbacks.
     */
    private Disposable transWithAzureTag(int tag, String text,
                                         String translateFrom, String translateTo, OnTransWithTagListener listener) {
        String transTo = translateTo == null ? null : AzureTranslateUtils.getAzureTextLanguage(translateTo);
        String transFrom = AzureTranslateUtils.getAzureTextLanguage(translateFrom);
        if (TextUtils.isEmpty(transFrom)) {
            if (listener != null) {
                listener.onTranslateFailed(tag, AZURE_LANGUAGE_UNAVAILABLE, new Throwable());
            }
            return null;
        }
        String url = AzureTranslateUtils.createUrl(transFrom, transTo);
        RequestBody requestBody = AzureTranslateUtils.createRequestBody(Collections.singletonList(text));
        return ApiClient.getTranslationService()
                .sendSubscriptionRequest("YOUR_AZURE_SUBSCRIPTION_KEY", url, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(translateApiResponse -> onAzureCallbackWithTag(tag, translateApiResponse, listener),
                        (Throwable throwable) -> onErrorCallbackWithTag(tag, throwable, listener));
    }

    /**
     * Batch Azure sender; same language mapping and early failure as the single versions, but the
     * whole list goes into one body.
     */
    private Disposable transWithAzureMulti(List<String> text, String translateFrom, String translateTo, OnMultiTranslateListener listener) {
        String transTo = translateTo == null ? null : AzureTranslateUtils.getAzureTextLanguage(translateTo);
        String transFrom = AzureTranslateUtils.getAzureTextLanguage(translateFrom);
        if (TextUtils.isEmpty(transFrom)) {
            if (listener != null) {
                listener.onTranslateFailed(AZURE_LANGUAGE_UNAVAILABLE, new Throwable());
            }
            return null;
        }
        String url = AzureTranslateUtils.createUrl(transFrom, transTo);
        // The list is passed straight through, so its order decides the order of results read by
        // getMultiOutput.
        RequestBody requestBody = AzureTranslateUtils.createRequestBody(text);
        return ApiClient.getTranslationService()
                .sendSubscriptionRequest("YOUR_AZURE_SUBSCRIPTION_KEY", url, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(translateApiResponse -> onMultiAzureCallback(translateApiResponse, listener),
                        (Throwable throwable) -> onMultiErrorCallback(throwable, listener));
    }

    /**
     * Queries the backup server with the text and source language and routes the reply through
     * ApiCallback; the computed transTo is not sent.
     */
    private Disposable transWithServer(String text, String translateFrom, String translateTo, OnTranslateListener listener) {
        String transTo = translateTo == null ? null : BaiduTranslateUtils.getBaiduTextLanguage(translateTo);
        String url = GlobalConfig.BACKUP_API_URL + "/action/v1/query_translate_chat";
        return ApiClient.getTranslationService()
                .getTranslationDetail(url, text, translateFrom)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(new ApiCallback<JSONObject>() {
                    // Shows a short toast with the server message and code, falling back to a
                    // fixed prefix plus the code when the message is empty, then reports -101 to
                    // the listener.
                    @Override
                    public void onFailed(int code, String message) {
                        super.onFailed(code, message);
                        // With message "busy" and code 500 the toast reads "busy:500".
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtil.showShort(message + ":" + code);
                        } else {
                            ToastUtil.showShort("ERROE:" + code);
                        }
                        if (listener != null) {
                            listener.onTranslateFailed(-101, new Throwable());
                        }
                    }

                    // Calls the superclass first so ApiCallback's own handling runs before the
                    // listener is told.
                    @Override
                    public void onSucceed(JSONObject jsonNode) {
                        super.onSucceed(jsonNode);
                        onServerNextCallback(jsonNode, listener);
                    }
                });
    }


    /**
     * Tagged form of transWithServer; it inlines the same endpoint, so both must change together.
     */
    private Disposable transWithServerTag(final int tag, String text, String translateFrom, String translateTo, OnTransWithTagListener listener) {
        return ApiClient.getTranslationService()
                .getTranslationDetail(GlobalConfig.BACKUP_API_URL + "/action/v1/query_translate_chat", text, translateFrom)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(new ApiCallback<JSONObject>() {
                    // Success goes through onServerCallbackWithTag, which still fails with -101
                    // when "text" is empty.
                    @Override
                    public void onSucceed(JSONObject jsonNode) {
                        super.onSucceed(jsonNode);
                        onServerCallbackWithTag(tag, jsonNode, listener);
                    }

                    // Same toast and -101 rule as the untagged server path, with the tag added to
                    // the listener call.
                    @Override
                    public void onFailed(int code, String message) {
                        super.onFailed(code, message);
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtil.showShort(message + ":" + code);
                        } else {
                            ToastUtil.showShort("ERROE:" + code);
                        }
                        if (listener != null) {
                            listener.onTranslateFailed(tag, -101, new Throwable());
                        }
                    }
                });
    }
}
