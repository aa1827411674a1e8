package iap.hms.pay.client.common;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.PurchaseIntentReq;

/**
 * Thin wrapper over the Huawei IAP client: environment check, purchase and consume. The purchase
 * screen answers through the activity's onActivityResult with REQ_CODE_BUY.
 */
public class HuaweiPayHelper {

    private static final String TAG = "HuaweiPayHelper";

    /**
     * Receives a purchase that was paid but not yet confirmed with the server (for example when the
     * app was closed before the check), so it can be checked and finished later.
     */
    public interface SupplementHwOrderInterface {
        void onSupplementOrder(String inAppPurchaseData, String inAppSignature);
    }

    /** The request code HuaweiPayProvider.handleActivityResult parses. */
    public static final int REQ_CODE_BUY = 4002;

    /**
     * Reports onSuccess when the IAP environment can be used (signed in, service present),
     * otherwise onFail with the cause.
     */
    public static void checkEnvironment(Activity activity, IapCallback callback) {
        Iap.getIapClient(activity).isEnvReady()
                .addOnSuccessListener(result -> callback.onSuccess(result))
                .addOnFailureListener(callback::onFail);
    }

    /**
     * Opens the purchase screen for productId. type is the price type: 0 consumable, 1
     * non-consumable, 2 subscription.
     */
    public static void buy(Activity activity, String productId, int type, String developerPayload) {
        PurchaseIntentReq req = new PurchaseIntentReq();
        req.setProductId(productId);
        req.setPriceType(type);
        req.setDeveloperPayload(developerPayload);
        Iap.getIapClient(activity).createPurchaseIntent(req)
                .addOnSuccessListener(result -> {
                    if (result != null && result.getStatus() != null) {
                        result.getStatus().startResolutionForResult(activity, REQ_CODE_BUY);
                    }
                })
                .addOnFailureListener(e -> Log.e(TAG, "createPurchaseIntent failed: " + e));
    }

    /**
     * Consumes a bought consumable, so it can be bought again. The token comes from the purchase
     * data's purchaseToken; data without one is not sent.
     */
    public static void consume(Activity activity, String inAppPurchaseData, String inAppSignature) {
        String purchaseToken = null;
        try {
            JSONObject data = JSON.parseObject(inAppPurchaseData);
            if (data != null) {
                purchaseToken = data.getString("purchaseToken");
            }
        } catch (Exception e) {
            Log.e(TAG, "bad purchase data: " + e);
        }
        if (TextUtils.isEmpty(purchaseToken)) {
            return;
        }
        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
        req.setPurchaseToken(purchaseToken);
        Iap.getIapClient(activity).consumeOwnedPurchase(req)
                .addOnSuccessListener(result -> Log.i(TAG, "consumed: " + result.getReturnCode()))
                .addOnFailureListener(e -> Log.e(TAG, "consume failed: " + e));
    }
}
