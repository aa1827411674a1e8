/*
 * Bridges the Huawei environment check to payment. On success it has the stored PayRunnable's
 * provider start the purchase with that task's fields; on failure it calls the task's callback
 * onCancel.
 */
package w.huaweipay;

import iap.hms.pay.client.common.IapCallback;

class ConnectCallback implements IapCallback {

    final PayRunnable payTask;

    ConnectCallback(PayRunnable task) {
        payTask = task;
    }

    @Override
    public void onSuccess(Object ret) {
        PayRunnable pt=payTask;
        pt.provider.startPayment(pt.activity, pt.productInfo, pt.extraData, pt.callback);
    }

    @Override
    public void onFail(Exception e) {
        payTask.callback.onCancel();
    }
}
