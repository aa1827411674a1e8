package com.melnetro.worldtalk.service;

import com.melnetro.worldtalk.data.BuriedPointRequestWrapData;
import com.melnetro.worldtalk.retrofit.BaseResponse;

import io.reactivex.functions.Function;

/**
 * Hands the save response to the service and passes the wrapped data on.
 */
public final class BuriedPointSaveMapper implements Function {
    private final BuriedPointRequestWrapData wrapData;

    public BuriedPointSaveMapper(BuriedPointRequestWrapData wrapData) {
        this.wrapData = wrapData;
    }

    @Override
    public Object apply(Object response) throws Exception {
        BuriedPointService.onSaveResponse(wrapData, (BaseResponse) response);
        return wrapData;
    }
}
