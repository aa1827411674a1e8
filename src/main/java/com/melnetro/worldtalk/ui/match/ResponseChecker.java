/*
 * Singleton RxJava Function that casts each item to BaseResponse, runs MatchApi.checkResponse on
 * it and returns the same object. Any exception thrown there, or by the cast, propagates out of
 * apply.
 */
package com.melnetro.worldtalk.ui.match;

import com.melnetro.worldtalk.retrofit.BaseResponse;

import io.reactivex.functions.Function;

public final class ResponseChecker implements Function {
    public static final ResponseChecker INSTANCE = new ResponseChecker();

    private ResponseChecker() {
    }

    @Override
    public final Object apply(Object t) throws Exception {
        BaseResponse response = (BaseResponse) t;
        MatchApi.checkResponse(response);
        return response;
    }
}
