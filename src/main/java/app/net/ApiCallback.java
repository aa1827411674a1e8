package app.net;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.retrofit.BaseResponse;
import com.melnetro.worldtalk.retrofit.RespCode;

import io.reactivex.observers.DisposableObserver;

import melnetro.basecode.util.Logger;
import melnetro.basecode.util.ToastUtil;

/**
 * Observer of one API result. A response with code 0 goes to onSucceedProcess and then onSucceed
 * with its data; any other code goes to onFailedWithData (with the data the server sent along) and
 * then onFailed. Network and parse errors go to onError. Being a Disposable, it can be returned from
 * subscribeWith and disposed to cancel the request.
 *
 * @param <T> type of the response's data field
 */
public class ApiCallback<T> extends DisposableObserver<BaseResponse<T>> {

    @Override
    public void onNext(BaseResponse<T> response) {
        if (response == null) {
            onFailed(-1, RespCode.getErrorMessage(-1));
            return;
        }
        if (response.getCode() == RespCode.SUCCESS) {
            onSucceedProcess(response);
        } else {
            onFailedWithData(response.getCode(), response.getInfo(), response.getData());
            onFailed(response.getCode(), response.getInfo());
        }
    }

    /**
     * Successful response; by default hands its data to onSucceed.
     */
    public void onSucceedProcess(BaseResponse<T> response) {
        onSucceed(response.getData());
    }

    /**
     * Data of a successful response (may be null when the server sends none).
     */
    public void onSucceed(T data) {

    }

    /**
     * Failed response together with the data the server sent with it (may be null). Called before
     * onFailed.
     */
    public void onFailedWithData(int code, String msg, T data) {

    }

    /**
     * Failed response: shows the message for the code, or the server's message.
     */
    public void onFailed(int code, String msg) {
        Logger.error("ApiCallback", "code:" + code + " msg:" + msg);
        ToastUtil.showShort(RespCode.getErrorMessage(code, msg));
    }

    /**
     * The request did not get a response (no network, timeout, unreadable body).
     */
    @Override
    public void onError(Throwable e) {
        Logger.error("ApiCallback", e);
        ToastUtil.showShort(R.string.rcv_load_error_check_net);
    }

    @Override
    public void onComplete() {

    }
}
