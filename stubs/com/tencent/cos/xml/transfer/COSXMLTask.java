// Stand-in for the Tencent COS SDK (not served): uploads go to the app server stand-in (worldtalk.server) under /upload/<key>.
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One transfer. It starts after the caller's current main-thread task, so listeners set right
 * after creating the task see every callback; the work itself runs on a background thread and the
 * listeners are called there.
 */
public abstract class COSXMLTask {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    protected final CosXmlRequest request;
    private volatile CosXmlProgressListener progressListener;
    private volatile CosXmlResultListener resultListener;
    private volatile TransferStateListener stateListener;
    private volatile TransferState state = TransferState.WAITING;

    protected COSXMLTask(CosXmlRequest request) {
        this.request = request;
    }

    /**
     * A task runs once and cannot be paused, resumed or cancelled, unlike the real SDK's task, so
     * the CANCELED state is never set.
     */
    void start() {
        new Handler(Looper.getMainLooper()).post(() -> EXECUTOR.execute(this::run));
    }

    private void run() {
        changeState(TransferState.IN_PROGRESS);
        try {
            CosXmlResult result = execute();
            changeState(TransferState.COMPLETED);
            CosXmlResultListener listener = resultListener;
            if (listener != null) {
                listener.onSuccess(request, result);
            }
        } catch (CosXmlClientException e) {
            fail(e, null);
        } catch (CosXmlServiceException e) {
            fail(null, e);
        }
    }

    private void fail(CosXmlClientException clientException, CosXmlServiceException serviceException) {
        changeState(TransferState.FAILED);
        CosXmlResultListener listener = resultListener;
        if (listener != null) {
            listener.onFail(request, clientException, serviceException);
        }
    }

    /** Does the transfer and returns its result. */
    protected abstract CosXmlResult execute() throws CosXmlClientException, CosXmlServiceException;

    protected void reportProgress(long complete, long target) {
        CosXmlProgressListener listener = progressListener;
        if (listener != null) {
            listener.onProgress(complete, target);
        }
    }

    private void changeState(TransferState newState) {
        state = newState;
        TransferStateListener listener = stateListener;
        if (listener != null) {
            listener.onStateChanged(newState);
        }
    }

    public TransferState getTaskState() {
        return state;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        resultListener = listener;
    }

    public void setTransferStateListener(TransferStateListener listener) {
        stateListener = listener;
    }
}
