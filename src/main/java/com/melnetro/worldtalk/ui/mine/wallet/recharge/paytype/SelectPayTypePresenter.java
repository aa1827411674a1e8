/*
 * Runs the payments for the pay-type screen. payWithGateway encrypts the gateway info and posts
 * it, and PayOrderSubscriber then routes the created order by payType to one of the pay methods
 * here. Each of those methods hands the order to the shared PayHandler with a callback class from
 * this package. Those callbacks report back through the verify methods, which send the purchase
 * data to the server and let a subscriber update the view. attachView initializes the handler with
 * the activity, and destroy disposes the handler and drops the activity, so payments work only
 * between those two calls.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.data.PayGateWayWrapInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype.SelectPayTypeContract.SelectPayTypeView;

import app.mvp.BaseMvpPresenter;
import app.net.RxTransformers;
import app.util.RequestBodyUtil;
import app.util.RsaUtil;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import w.huaweipay.HuaweiPayProvider;

import melnetro.basecode.data.PayGateWayInfo;
import melnetro.basecode.PayHandler;
import melnetro.basecode.util.ToastUtil;

public class SelectPayTypePresenter extends BaseMvpPresenter<SelectPayTypeContract.SelectPayTypeView> implements SelectPayTypeContract.ISelectPayType {

    /**
     * Package-visible so that HuaweiPaySubscriber can call onPaySuccess on it.
     */
    PayHandler payManager;
    private Activity activity;

    public SelectPayTypePresenter(LifecycleOwner owner, Activity activity, PayHandler payHandler) {
        super(owner);
        this.activity = activity;
        payManager = payHandler;
    }

    /**
     * Reached from InAppPurchaseCallback.onError. It pulls four fields out of the receipt JSON and
     * sends developerPayload as the app user id; a missing field comes back null from getString
     * and is sent as null.
     */
    final void verifyGooglePlayPurchase(String receipt) {
        JSONObject node = JSON.parseObject(receipt);
        String purchaseToken = node.getString("purchaseToken");
        String productId = node.getString("productId");
        String subscriptionId = node.getString("subscriptionId");
        String appUserId = node.getString("developerPayload");
        logTimestamp(purchaseToken, productId, subscriptionId);
        ApiClient.getService().huaweiPayCall(appUserId, purchaseToken, productId, subscriptionId)
        .compose(cachedLoadingTransformer())
        .subscribe(new HuaweiPaySubscriber(this));
    }

    @SuppressLint({"CheckResult"})
    final void payByAlipay(String payRequest) {
        // getPayParams runs inside map, so the returned map is checked in subscribe. Any exception
        // thrown there goes to the error branch, which reports failure the same way as a
        // non-success status.
        addDisposable(Observable.just(payRequest).map(payRequest1 -> {
            Map<String, String> result = payManager.getPayParams(activity, payRequest);
            return result;
        }).compose(RxTransformers.destroyTransformer(lifecycleOwner)).subscribe((result) -> {
            // The payment counts as a success only when resultStatus equals "9000"; a missing
            // status gives null, fails equals and takes the failure branch.
            if ("9000".equals(result.get("resultStatus"))) {
                ifViewAttached((view) -> {
                    view.showSelectedPayType("支付宝");
                });
                ToastUtil.showShort(R.string.recharge_pay_success);
            } else {
                ToastUtil.showShort(R.string.recharge_pay_fail);
                ifViewAttached(SelectPayTypeView::showPayFailed);
            }
        }, (throwable) -> {
            ToastUtil.showShort(R.string.recharge_pay_fail);
            ifViewAttached(SelectPayTypeView::showPayFailed);
        }));
    }

    public void payWithIapSdk(String identity) {
        // Returns while the provider reports a purchase in progress, so a second tap starts no
        // second query.
        if (HuaweiPayProvider.getInstance(activity).isProcessing()) {
            return;
        }

        // Asks the handler whether the store can sell this product; the answer goes to the view.
        HuaweiPayProvider.getInstance(activity).queryStatus(activity, identity, new PayLoadingCallback(this));
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return payManager.handleActivityResult(requestCode, resultCode, data);
    }

    final void payByXiaomi(PayGateWayInfo payGateWayInfo, String orderNo) {
        // The gateway info also goes to the callback, which picks its success label from payType.
        payManager.pay(activity, payGateWayInfo, orderNo, new XiaomiPayCallback(this, payGateWayInfo));
    }

    private void logTimestamp(String purchaseToken, String str1, String str2) {
        new StringBuilder().append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()) + "\n");
    }

    /**
     * Reached from GooglePayCallback.onError with the receipt and the order number that callback
     * was built with; both go to googlePayResultCall together with a fixed application id string.
     */
    final void verifyHuaweiPurchase(String purchaseData, String orderNo) {
        ApiClient.getService().googlePayResultCall("com.melnetro.worldtalk.huawei", orderNo, purchaseData)
        .compose(RxTransformers.simpleTransformer())
        .compose(cachedLoadingTransformer())
        .subscribe(new GooglePaySubscriber(this));
    }

    final void payByGooglePay(String productId, String orderNo) {
        // The order number is stored in GooglePayCallback so that the later server check can send
        // it along with the receipt.
        payManager.requestOrder(activity, productId, orderNo, new GooglePayCallback(this, orderNo));
    }

    @Override
    public void verifyPayPalPayment(String paymentID, String orderNo) {
        // The service receives the order number first and the payment id second, the reverse of
        // this method's parameter order.
        ApiClient.getService().payPalResultCall(orderNo, paymentID).compose(cachedLoadingTransformer()).subscribe(new PayPalSubscriber(this));
    }

    @Override
    public void destroy() {
        super.destroy();
        // After this, every pay method passes a null activity to the handler.
        this.activity = null;
        payManager.dispose();
    }

    @Override
    public void attachView(SelectPayTypeContract.SelectPayTypeView view) {
        super.attachView(view);
        // Runs on every attach, so the handler is initialized again with the stored activity each
        // time a view attaches.
        payManager.init(activity);
    }

    final void payByInAppPurchase(PayGateWayInfo payGateWayInfo, String orderNo) {
        // InAppPurchaseCallback sends its receipt on to verifyGooglePlayPurchase.
        payManager.pay(activity, payGateWayInfo, orderNo, new InAppPurchaseCallback(this));
    }

    /**
     * Extracts the same fields as verifyGooglePlayPurchase but uses the activity passed in and
     * shows no loading. It hands HuaweiPaymentCallback the signed data and signature so the
     * purchase is consumed once the server accepts it.
     */
    public void verifyHuaweiSubscription(Activity activity, String signedData, String signature){

        JSONObject node = JSON.parseObject(signedData);

        String purchaseToken = node.getString("purchaseToken");
        String productId = node.getString("productId");
        String subscriptionId = node.getString("subscriptionId");
        String appUserId = node.getString("developerPayload");

        ApiClient.getService().huaweiPayCall(appUserId, purchaseToken, productId, subscriptionId)
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new HuaweiPaymentCallback(this, activity, signedData,signature));
    }

    @Override
    public void payWithGateway(PayGateWayInfo payGateWayInfo) {
        // gson and apiService come from the base presenter.
        String payJson = gson.toJson(payGateWayInfo);
        String encodePayRequest = null;
        // If encryption or request building throws, the trace is printed and no request is sent,
        // so the view gets neither an order nor a failure.
        try {
            encodePayRequest = RsaUtil.encryptString(payJson);
            String payRequestJson = gson.toJson(new PayGateWayWrapInfo(encodePayRequest));
            apiService.payGateway(RequestBodyUtil.create(payRequestJson))
                    .compose(cachedLoadingTransformer())
                    .subscribe(new PayOrderSubscriber(this, payGateWayInfo));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void payWithGatewayAndOrder(PayGateWayInfo payGateWayInfo, String orderNo) {
        // Asks the handler to pay only while a view is attached; no callback is passed, so the
        // result does not come back through this presenter.
        ifViewAttached((SelectPayTypeView v) -> {this.payManager.payOrder(activity, payGateWayInfo, orderNo);});
    }

    private void onPaymentEvent(String orderNo, String paymentId) {

    }
}
