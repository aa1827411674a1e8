/*
 * Singleton RxJava Function that passes each response through unchanged after casting it to
 * BaseResponse. As a side effect it calls FlagInterestingCache.fetchInfo() for every item; any
 * other type fails the cast.
 */
package com.melnetro.worldtalk.ui.mine.userinfo;

import com.melnetro.worldtalk.retrofit.BaseResponse;
import com.melnetro.worldtalk.ui.mine.information.flag.FlagInterestingCache;

import io.reactivex.functions.Function;

public final class ResponseFlagMapper implements Function {

    public static final ResponseFlagMapper INSTANCE = new ResponseFlagMapper();

    private ResponseFlagMapper() {
    }

    @Override
    public final Object apply(Object data) throws Exception {
        BaseResponse response = (BaseResponse) data;
        FlagInterestingCache.fetchInfo();
        return response;
    }
}
