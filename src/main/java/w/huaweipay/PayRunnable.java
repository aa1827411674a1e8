/*
 * Carries one payment request's activity, product, extra data, callback and provider.
 * HuaweiPayProvider.pay posts it to the main looper, and running it starts the Huawei environment
 * check with a ConnectCallback. That callback then reads these fields to begin the purchase or
 * cancel it.
 */
package w.huaweipay;

import android.app.Activity;

import iap.hms.pay.client.common.HuaweiPayHelper;

import melnetro.basecode.data.PayGateWayInfo;
import melnetro.basecode.PayCallback;

class PayRunnable implements Runnable {

    final Activity activity;

    final PayGateWayInfo productInfo;

    final String extraData;

    final PayCallback callback;

    final HuaweiPayProvider provider;

    PayRunnable(HuaweiPayProvider provider, Activity activity, PayGateWayInfo productInfo, String extraData, PayCallback callback){
        this.provider=provider;
        this.activity = activity;
        this.productInfo = productInfo;
        this.extraData = extraData;
        this.callback = callback;
    }

    @Override
    public void run() {
        HuaweiPayHelper.checkEnvironment(activity, new ConnectCallback(this));
    }
}
