/*
 * Builds Retrofit proxies for WorldTalkApi and TranslateService against the base URL from
 * getServerUrl, and holds them in one lazily created instance. The API proxy's OkHttp client runs
 * the shared timeout and header interceptors on every call. The translation proxy has its own
 * client, with an IPv4-first resolver and body logging. refreshService re-reads the server
 * property and rebuilds only the API proxy, so the translation proxy keeps the host read when the
 * instance was first built.
 */
package com.melnetro.worldtalk.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Header names that override one request's timeouts, given in milliseconds; TimeoutInterceptor
     * reads them and strips them before the request goes out.
     */
    public static final String READ_TIMEOUT_HEADER = "READ_TIMEOUT";
    public static final String WRITE_TIMEOUT_HEADER = "WRITE_TIMEOUT";
    public static final String CONNECT_TIMEOUT_HEADER = "CONNECT_TIMEOUT";
    /** 请求头拦截器 */
    private static final Interceptor headerInterceptor = new AppHeaderInterceptor();
    /**
     * One instance is shared by every client createService builds, including the clients
     * refreshService builds.
     */
    static Interceptor timeoutInterceptor = new TimeoutInterceptor();

    /** System property naming the server every API call goes to. */
    public static final String SERVER_PROPERTY = "worldtalk.server";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8080/";

    private WorldTalkApi service;
    private TranslateService translationService;

    /**
     * The holder class is initialized on first use, so the constructor runs once, the first time
     * getInstance, getService, getTranslationService or refreshService runs.
     */
    public static ApiClient getInstance() {
        return SingletonHolder.instance;
    }
    public static WorldTalkApi getService() {

        return getInstance().service;
    }

    public static TranslateService getTranslationService() {
        return getInstance().translationService;
    }

    /**
     * Replaces the API proxy in place, so later getService calls see the new host; a caller that
     * kept the old proxy still uses the old host.
     */
    public static WorldTalkApi refreshService() {
        String host = getServerUrl();
        SingletonHolder.instance.service = createService(host);
        return getInstance().service;
    }

    /**
     * Base URL of the server, read from the worldtalk.server system property each time. It always
     * ends with "/", as Retrofit requires of a base URL.
     */
    public static String getServerUrl() {
        String server = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
        return server.endsWith("/") ? server : server + "/";
    }

    private static class SingletonHolder {
        private static final ApiClient instance = new ApiClient();
    }


    private ApiClient() {
        String host = getServerUrl();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        service = createService(host);
        // This client has no timeout or header interceptor, so only the fixed 15 s limits apply
        // and none of the app headers are added.
        final OkHttpClient client = new OkHttpClient.Builder()
                .dns(new IpFamilyDns(IpFamilyDns.Mode.IPV4_FIRST))
                .readTimeout(15, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .build();
        // Translation goes to the same server as the API.
        translationService = new Retrofit.Builder().client(client)
              .addConverterFactory(FastJsonConverterFactory.create())
              .addConverterFactory(GsonConverterFactory.create())
              .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
              .baseUrl(host)
              .build()
              .create(TranslateService.class);
    }

    private static WorldTalkApi createService(String host) {
        final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // Application interceptors run in the order added, so the timeout interceptor strips its
        // headers before the header interceptor sees the request.
        final OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(15, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addNetworkInterceptor(loggingInterceptor)
                .addInterceptor(timeoutInterceptor)
                .addInterceptor(headerInterceptor)
                .build();

        // Retrofit tries converter factories in the order added, so FastJson is asked for a type
        // before Gson is; the RxJava2 adapter lets WorldTalkApi methods return Rx types.
        return new Retrofit.Builder()
            .client(client)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(host)
                .build()
                .create(WorldTalkApi.class);
    }
}
