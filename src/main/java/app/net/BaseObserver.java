/*
 * Deprecated Observer base: each onNext calls onSuccess and then onFinished, and onError or
 * onComplete dispose the stored subscription if it is still live.
 */
package app.net;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import melnetro.basecode.util.ToastUtil;

@Deprecated
public class BaseObserver<T> implements Observer<T> {

    protected Disposable disposable;

    /**
     * Code and msg are joined with no separator, e.g. 404 and "Not Found" toast as "404Not Found".
     */
    public void logError(int code, String msg) {
        ToastUtil.showShort(code + msg);
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(T data) {
        onSuccess(data);
        onFinished();
    }

    @Override
    public void onError(Throwable throwable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void onFinished() {
    }

    @Override
    public void onComplete() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void onSuccess(T data) {

    }
}
