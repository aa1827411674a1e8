/*
 * ApiCallback that takes a successful BaseResponse and hands its data and noEndLoading flag to
 * onDataLoaded for subclasses.
 */
package app.net;

import com.melnetro.worldtalk.retrofit.BaseResponse;

public class DataObserver<T> extends ApiCallback<T> {

    @Override
    public void onSucceedProcess(BaseResponse<T> response) {
        onDataLoaded(response.getData(), response.isNoEndLoading());
    }

    /**
     * 结果请求成功数据会回调这里面
     *
     * @param t 解析失败时，该参数可为空
     */
    public void onDataLoaded(T t, boolean noEndLoading) {

    }

    @Deprecated
    @Override
    public void onSucceed(T response) {

    }

}
