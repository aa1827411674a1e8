/*
 * An interceptor whose intercept returns null without calling chain.proceed, so no request is
 * passed on.
 */
package com.melnetro.worldtalk.retrofit;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class EmptyInterceptor implements Interceptor {

    @Override public Response intercept(Chain chain) throws IOException {
       return null;
    }
}
