/*
 * Routes request outcomes to an optional OnRequestListener. dispatchResponse sends a BaseResponse
 * to onSuccess with its data when the code equals RespCode.SUCCESS, and otherwise to onError with
 * the response's code and info. Thrown errors and null data also end in onError, with code -1.
 * Without a listener, results are dropped, though dispatchError still logs.
 */
package app.mvp;

import com.melnetro.worldtalk.retrofit.BaseResponse;
import com.melnetro.worldtalk.retrofit.RespCode;

import melnetro.basecode.util.Logger;

/**
 * 请求结果分发机制
 *
 * @param <T> 网络请求的数据类型
 */
public class ResponseHandler<T> {
    private ResponseHandler.OnRequestListener<T> listener;

    public ResponseHandler() {
    }

    protected void dispatchData(String tag, T data) {
        if (listener != null) {
            listener.onSuccess(tag, data);
        }
    }

    public ResponseHandler(ResponseHandler.OnRequestListener<T> listener) {
        this.listener = listener;
    }

    protected void dispatchError(String tag, int code, String info) {
        Logger.error(tag, info);
        if (listener != null) {
            listener.onError(tag, code, info);
        }
    }

    /**
     * Unlike dispatchError, nothing is logged here.
     */
    protected void dispatchNullData(String tag) {
        if (listener != null) {
            listener.onError(tag, -1, "Error: data is null");
        }
    }

    // 通常情况下，该方法被调用于 BaseResponse<T> 来处理请求结果数据的分发与回调
    protected void dispatchResponse(String tag, BaseResponse<T> response) {
        if (response.getCode() == RespCode.SUCCESS) {
            dispatchData(tag, response.getData());
        } else {
            dispatchError(tag, response.getCode(), response.getInfo());
        }
    }

    protected void dispatchThrowable(String tag, Throwable t) {
        // Always code -1; the message comes from getLocalizedMessage and may be null.
        dispatchError(tag, -1, t.getLocalizedMessage());
    }

    public interface OnRequestListener<T> {
        void onSuccess(String tag, T data);

        void onError(String tag, int code, String info);
    }
}
