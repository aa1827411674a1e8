/*
 * Declares Retrofit endpoints for text translation, language listing, speech recognition and
 * translation records, each returning an RxJava Observable that emits the converted response.
 * Form-encoded methods send their @Field values in the request body; @Query values go in the URL.
 * Methods with an @Url parameter take the full address from the caller, replacing the relative
 * path. Callers must supply keys, signatures and salts themselves, as nothing here computes them.
 */
package com.melnetro.worldtalk.retrofit;

import com.melnetro.worldtalk.translate.Translations;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface TranslateService {
    @FormUrlEncoded
    @POST("/language/translate/v2")
    Observable<BaseResponse<Translations>> translate(@Field("q") String q, @Field("target") String targetLag,
                                                     @Field("format") String format, @Field("source") String sourceLag,
                                                     @Field("model") String model, @Field("key") String key);

    @FormUrlEncoded
    @POST("/language/translate/v2")
    Observable<BaseResponse<Translations>> translate(@Query("q") List<String> q,@Field("target") String targetLag,
                                                     @Field("format") String format, @Field("source") String sourceLag,
                                                     @Field("model") String model, @Field("key") String key);

    @POST("/language/translate/v2/languages")
    Observable<BaseResponse<String>> getLanguages();

    @FormUrlEncoded
    @POST("/api/trans/vip/translate")
    Observable<String> translateWithBaidu(@Field("q") String q, @Field("from") String sourceLag,
                                          @Field("to") String targetLag, @Field("appid") String appid,
                                          @Field("salt") String salt, @Field("sign") String sign);

    /**
     * The body must already be JSON. The response is converted into JSONObject.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/v1/speech:recognize")
    Observable<JSONObject> recognizeSpeech(@Body RequestBody body);


    @FormUrlEncoded
    @POST()
    Observable<BaseResponse<String>> postTranslationRecord(@Url String url, @Field("type")int type, @Field("sourceText") String sourceText, @Field("targetLanguage") String targetLanguage, @Field("id") Long outId);

    @GET()
    Observable<BaseResponse<JSONObject>> getTranslationDetail(@Url String url, @Query("sourceText") String sourceText, @Query("targetLanguage") String targetLanguage);

    @GET
    Observable<BaseResponse<JSONObject>> getBatchTranslation(@Url String url, @Query("curLanguage") String curLanguage, @Query("sourceTexts") List<String> sourceText, @Query("targetLanguage") String targetLanguage);


    @POST
    Observable<String> sendSubscriptionRequest(@Header("Ocp-Apim-Subscription-Key")String subscriptionKey, @Url String url, @Body RequestBody body);

}
