// Stand-in for Huawei IAP (not served): answer to a consume request.
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseResult {

    private final int returnCode;

    public ConsumeOwnedPurchaseResult(int returnCode) {
        this.returnCode = returnCode;
    }

    public int getReturnCode() {
        return returnCode;
    }
}
