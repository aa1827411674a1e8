/*
 * Singleton RxJava mapper that returns each response unchanged and calls
 * FlagInterestingCache.fetchInfo on every item it sees. ReportPresenter applies it to the user
 * info lookup.
 */
package com.melnetro.worldtalk.ui.report;

import com.melnetro.worldtalk.retrofit.BaseResponse;
import com.melnetro.worldtalk.ui.mine.information.flag.FlagInterestingCache;

import io.reactivex.functions.Function;

public final class ReportResponseMapper implements Function {
    public static final ReportResponseMapper INSTANCE = new ReportResponseMapper();

    private ReportResponseMapper() {}

    @Override
    public final Object apply(Object value) throws Exception {
        BaseResponse s = (BaseResponse) value;
        FlagInterestingCache.fetchInfo();
        return s;
    }
}
