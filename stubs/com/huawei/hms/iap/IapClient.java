// Stand-in for Huawei IAP (not served): no HMS here, so nothing is paid unless a test set a purchase through Iap.
package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

public class IapClient {

    public interface PriceType {
        int IN_APP_CONSUMABLE = 0;
        int IN_APP_NONCONSUMABLE = 1;
        int IN_APP_SUBSCRIPTION = 2;
    }

    IapClient() {
    }

    public Task<IsEnvReadyResult> isEnvReady() {
        if (!Iap.hasTestPurchase()) {
            return Task.forException(new IapApiException(OrderStatusCode.ORDER_HWID_NOT_LOGIN, "HMS not available"));
        }
        return Task.forResult(new IsEnvReadyResult(OrderStatusCode.ORDER_STATE_SUCCESS));
    }

    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        if (!Iap.hasTestPurchase()) {
            return Task.forException(new IapApiException(OrderStatusCode.ORDER_HWID_NOT_LOGIN, "HMS not available"));
        }
        return Task.forResult(new PurchaseIntentResult(new Status(OrderStatusCode.ORDER_STATE_SUCCESS, "")));
    }

    /**
     * Ignores the request and its purchase token, which HMS uses to pick the purchase to consume.
     */
    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        if (!Iap.hasTestPurchase()) {
            return Task.forException(new IapApiException(OrderStatusCode.ORDER_HWID_NOT_LOGIN, "HMS not available"));
        }
        return Task.forResult(new ConsumeOwnedPurchaseResult(OrderStatusCode.ORDER_STATE_SUCCESS));
    }

    /** Unpaid: a cancelled purchase, unless a test set a purchase through Iap.setTestPurchase. */
    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        // Ignores data, which HMS parses for the purchase result; here only the test purchase in
        // Iap decides.
        if (!Iap.hasTestPurchase()) {
            return new PurchaseResultInfo(OrderStatusCode.ORDER_STATE_CANCEL, null, null);
        }
        return new PurchaseResultInfo(OrderStatusCode.ORDER_STATE_SUCCESS, Iap.testPurchaseData, Iap.testSignature);
    }
}
