/*
 * Singleton RxJava Function that casts each item to BaseResponse, runs MatchApi.filterResponse on
 * it and returns the same object. Any exception thrown there, or by the cast, propagates out of
 * apply.
 */
package com.melnetro.worldtalk.ui.match;

import com.melnetro.worldtalk.retrofit.BaseResponse;

import io.reactivex.functions.Function;

public final class ResponseFilter implements Function {
    public static final ResponseFilter INSTANCE = new ResponseFilter();

    private ResponseFilter() {
    }

    @Override
    public final Object apply(Object t) throws Exception {
        BaseResponse response = (BaseResponse) t;
        MatchApi.filterResponse(response);
        return response;
    }
}
