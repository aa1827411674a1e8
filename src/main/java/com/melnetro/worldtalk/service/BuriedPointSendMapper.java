package com.melnetro.worldtalk.service;

import com.melnetro.worldtalk.data.BuriedPointRequestWrapData;
import com.melnetro.worldtalk.retrofit.BaseResponse;

import io.reactivex.functions.Function;

/**
 * Hands the upload response to the service and passes the wrapped data on.
 */
public final class BuriedPointSendMapper implements Function {
    private final BuriedPointRequestWrapData wrapData;

    public BuriedPointSendMapper(BuriedPointRequestWrapData wrapData) {
        this.wrapData = wrapData;
    }

    @Override
    public Object apply(Object response) throws Exception {
        BuriedPointService.onUploadResponse(wrapData, (BaseResponse) response);
        return wrapData;
    }
}
