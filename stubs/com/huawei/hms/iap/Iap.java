// Stand-in for Huawei IAP (not served): gives the IAP client; only a test's own call may set a purchase.
package com.huawei.hms.iap;

import android.app.Activity;

public class Iap {

    static String testPurchaseData;
    static String testSignature;

    public static IapClient getIapClient(Activity activity) {
        return new IapClient();
    }

    /** Test hook only (no app code calls it): from now on purchases succeed with this data. */
    public static void setTestPurchase(String purchaseData, String signature) {
        testPurchaseData = purchaseData;
        testSignature = signature;
    }

    /** Test hook only: back to unpaid. */
    public static void clearTestPurchase() {
        testPurchaseData = null;
        testSignature = null;
    }

    static boolean hasTestPurchase() {
        return testPurchaseData != null;
    }
}
