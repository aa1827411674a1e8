package com.melnetro.worldtalk.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import r.H;

public class ApiClient {

    /**
     * Header names read and removed by TimeoutInterceptor; they take effect only on clients that
     * install it.
     */
    public static final String READ_TIMEOUT_HEADER = "READ_TIMEOUT";
    public static final String WRITE_TIMEOUT_HEADER = "WRITE_TIMEOUT";
    public static final String CONNECT_TIMEOUT_HEADER = "CONNECT_TIMEOUT";
    /** 请求头拦截器 */
    private static final Interceptor headerInterceptor = new AppHeaderInterceptor();
    /**
     * Shared by every client createService builds.
     */
    static Interceptor timeoutInterceptor = new TimeoutInterceptor();

    private WorldTalkApi service;
    private TranslateService translationService;

    /**
     * Holder idiom: the instance is built on first call, and class initialisation makes that
     * thread-safe.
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
     * Builds a new WorldTalkApi from the current host field value. Anyone still holding the
     * previous service keeps using the old host.
     */
    public static WorldTalkApi refreshService() {
        String host = e.A.a.a.b_2.F;
        SingletonHolder.instance.service = createService(host);
        return getInstance().service;
    }

    private static class SingletonHolder {
        private static final ApiClient instance = new ApiClient();
    }


    private ApiClient() {
        // This client has no timeout or header interceptor, so translation calls use fixed
        // 15-second timeouts and carry none of the app headers.
        String host = e.A.a.a.b_2.F;
        // BODY level here applies only to translation traffic; the service client logs at NONE.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        service = createService(host);
        // Only the translation client resolves through IpFamilyDns with IPv4 first; the service
        // client uses the default DNS.
        final OkHttpClient client = new OkHttpClient.Builder()
                .dns(new IpFamilyDns(IpFamilyDns.Mode.IPV4_FIRST))
                .readTimeout(15, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .build();
        translationService = new H.Builder().a(client)
              .a(r.b.a.a_2.a())
              .a(r.a.a.h_2.a())
              .a("https://translation.googleapis.com")
              .a()
              .a(TranslateService.class);
    }

    /**
     * Each call builds a fresh OkHttpClient, so a refreshed service shares no connection pool with
     * the old one.
     */
    private static WorldTalkApi createService(String host) {
        final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // The 15-second defaults are what TimeoutInterceptor falls back to when no override header
        // is set.
        final OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(15, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addNetworkInterceptor(loggingInterceptor)
                .addInterceptor(timeoutInterceptor)
                .addInterceptor(headerInterceptor)
                .build();

        return new H.Builder()
            .a(client)
                .a(e.A.a.o.a.a_2.a())
                .a(r.b.a.a_2.a())
                .a(r.a.a.h_2.a())
                .a(host)
                .a()
                .a(WorldTalkApi.class);
    }
}
