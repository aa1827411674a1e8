/*
 * Lets a single request override its connect, read and write timeouts through the ApiClient
 * timeout headers, given as millisecond strings. It then removes those headers and proceeds with
 * the adjusted chain.
 */
package com.melnetro.worldtalk.retrofit;

import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

class TimeoutInterceptor implements Interceptor {

    @Override public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Starts from the client's configured limits, which are 15000 ms each for clients built by
        // ApiClient.createService.
        int connectTimeout = chain.connectTimeoutMillis();
        int readTimeout = chain.readTimeoutMillis();
        int writeTimeout = chain.writeTimeoutMillis();

        String connectNew = request.header(ApiClient.CONNECT_TIMEOUT_HEADER);
        String readNew = request.header(ApiClient.READ_TIMEOUT_HEADER);
        String writeNew = request.header(ApiClient.WRITE_TIMEOUT_HEADER);

        if (!TextUtils.isEmpty(connectNew)) {
            // A non-numeric value makes Integer.valueOf throw NumberFormatException, which escapes
            // intercept. For example, READ_TIMEOUT: 60000 sets a 60 s read limit while the other
            // two limits keep their defaults.
            connectTimeout = Integer.valueOf(connectNew);
        }

        if (!TextUtils.isEmpty(readNew)) {
            readTimeout = Integer.valueOf(readNew);
        }

        if (!TextUtils.isEmpty(writeNew)) {
            writeTimeout = Integer.valueOf(writeNew);
        }

        // Stripping the headers keeps them off the wire and out of view of later interceptors.
        Request.Builder builder = request.newBuilder();
        builder.removeHeader(ApiClient.CONNECT_TIMEOUT_HEADER);
        builder.removeHeader(ApiClient.READ_TIMEOUT_HEADER);
        builder.removeHeader(ApiClient.WRITE_TIMEOUT_HEADER);
        request = builder.build();
        return chain.withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                .proceed(request);
    }
}
