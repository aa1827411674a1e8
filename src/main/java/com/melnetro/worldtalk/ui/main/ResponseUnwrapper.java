/*
 * Pass-through mapper in the user-detail request chain: for every response it starts a
 * FlagInterestingCache fetch as a side effect and returns the response unchanged. It holds no
 * state, so the single shared INSTANCE serves every caller.
 */
package com.melnetro.worldtalk.ui.main;

import com.melnetro.worldtalk.data.UserInfoWrapResultInfo;
import com.melnetro.worldtalk.retrofit.BaseResponse;
import com.melnetro.worldtalk.ui.mine.information.flag.FlagInterestingCache;

import io.reactivex.functions.Function;

public final class ResponseUnwrapper implements Function<BaseResponse<UserInfoWrapResultInfo>, BaseResponse<UserInfoWrapResultInfo>> {

	public static final ResponseUnwrapper INSTANCE = new ResponseUnwrapper();

	private ResponseUnwrapper() {
	}

	@Override
	public BaseResponse<UserInfoWrapResultInfo> apply(BaseResponse<UserInfoWrapResultInfo> baseResponse) throws Exception {
		FlagInterestingCache.fetchInfo();
		return baseResponse;
	}
}
