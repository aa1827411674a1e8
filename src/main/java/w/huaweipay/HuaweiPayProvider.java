/*
 * Runs Huawei in-app purchases behind PayHandler as a lazily created singleton. pay stores the
 * activity and callback, then posts a PayRunnable to the main thread; that runnable checks the
 * environment and, through ConnectCallback, calls startPayment, which picks a purchase type from
 * the product code. The result returns through handleActivityResult, which parses and verifies it,
 * shows toasts and notifies the stored callback. onPaySuccess then acts on the saved result by
 * type, and most other PayHandler methods are empty or return fixed values.
 */
package w.huaweipay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.PurchaseResultInfo;

import app.res.R;
import iap.hms.pay.client.common.HuaweiPayHelper;
import iap.hms.pay.client.common.SignatureUtil;

import java.util.Map;

import melnetro.basecode.data.PayGateWayInfo;
import melnetro.basecode.EventCallback;
import melnetro.basecode.OrderCallback;
import melnetro.basecode.PayCallback;
import melnetro.basecode.PayHandler;
import melnetro.basecode.QueryCallback;

public class HuaweiPayProvider implements PayHandler {
    private final static String prefsName="hw_order";

    private final static String ordersKey="hw_order_orders";

    /**
     * Static, and assigned in the constructor, which getInstance runs only once.
     */
    private static SharedPreferences prefs;

    private static HuaweiPayProvider instance;

    /**
     * Set by startPayment from the product code and read by onPaySuccess; it holds 0, 1 or 2 and
     * stays static across purchases.
     */
    private static int payType = 0;
    /**
     * Set by pay and later used by handleActivityResult and onPaySuccess for parsing, toasts and
     * notification, so pay must run first.
     */
    private Activity activity;
    private PayCallback callback;
    /**
     * Last parsed purchase result; it stays set between calls, and onPaySuccess reads its data and
     * signature.
     */
    private PurchaseResultInfo purchaseResult = null;
    private final Context appContext;

    /**
     * Package of HMS Core; Huawei services count as available only where it is installed.
     */
    private static final String HMS_CORE_PACKAGE = "com.huawei.hwid";

    private HuaweiPayProvider(Context context) {
        // Keeps the application context so the long-lived singleton does not hold the caller's
        // activity.
        appContext = context.getApplicationContext();
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    final void startPayment(Activity activity, PayGateWayInfo productInfo, String extraData, PayCallback callback){
        // Example: fanyibao4 gives type 2, fanyibao2 gives type 1, and any other code such as
        // fanyibao1 gives type 0; the type goes to HuaweiPayHelper.buy with the code and
        // extraData.
        if (productInfo.productCode.equals("fanyibao3") || productInfo.productCode.equals("fanyibao4")
                || productInfo.productCode.equals("fanyibao5") || productInfo.productCode.equals("fanyibao6")) {
            payType = 2;
            HuaweiPayHelper.buy(activity, productInfo.productCode, payType, extraData);
        } else if (productInfo.productCode.equals("fanyibao2")) {
            payType = 1;
            HuaweiPayHelper.buy(activity, productInfo.productCode, payType, extraData);
        } else {
            payType = 0;
            HuaweiPayHelper.buy(activity, productInfo.productCode, payType, extraData);
        }
    }

    /**
     * The first call creates the instance from its context; later calls return that instance and
     * ignore their context.
     */
    public static HuaweiPayProvider getInstance(Context context) {
        if (instance == null) {
            instance = new HuaweiPayProvider(context);
        }
        return instance;
    }

    /**
     * True when HMS Core is installed on this device, so the Huawei update check, sign-in and
     * payment can be used.
     */
    public boolean isAvailable() {
        try {
            // Only whether the lookup throws matters; the returned package info is discarded.
            appContext.getPackageManager().getPackageInfo(HMS_CORE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public String getResultMessage(int requestCode, int resultCode, Intent data) {
        return null;
    }

    @Override
    public Map<String, String> getPayParams(Activity activity, String productCode) {
        return null;
    }

    @Override
    public boolean handleActivityResult(int request, int result, Intent data) {
        // Stays false unless a request-4002 result has ORDER_STATE_SUCCESS and its purchase data
        // passes SignatureUtil.verify; other request codes skip parsing.
        boolean payState = false;
        if (request == 4002) {
            if (data != null) {
                // Builds the client from the activity saved by pay, then parses the intent into
                // purchaseResult.
                IapClient mClient = Iap.getIapClient(activity);
                purchaseResult = mClient.parsePurchaseResultInfoFromIntent(data);
                // Owned, cancelled and other non-success codes each show a toast and leave
                // payState false.
                if (purchaseResult.getReturnCode() == OrderStatusCode.ORDER_PRODUCT_OWNED) {
                    Toast.makeText(activity, activity.getString(R.string.item_already_owned), Toast.LENGTH_SHORT).show();
                } else if (purchaseResult.getReturnCode() == OrderStatusCode.ORDER_STATE_CANCEL) {
                    Toast.makeText(activity, activity.getString(R.string.cancel), Toast.LENGTH_SHORT).show();
                } else if (purchaseResult.getReturnCode() == OrderStatusCode.ORDER_STATE_SUCCESS) {
                    if (SignatureUtil.verify(purchaseResult.getInAppPurchaseData(), purchaseResult.getInAppDataSignature(),
                            SignatureUtil.getPublicKey())) {
                        payState = true;
                    } else{
                        Toast.makeText(activity, activity.getString(R.string.pay_success_signfail), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, activity.getString(R.string.pay_fail), Toast.LENGTH_SHORT).show();
                }
            } else {
                Log.i("ContentValues", "data is null");
            }
        }
        // The stored callback is notified on every call; onCancel runs when nothing verified or no
        // result was ever parsed.
        if(!payState||purchaseResult==null) {
            callback.onCancel();
        }else{
            callback.onError(purchaseResult.getInAppPurchaseData());
        }
        return payState;
    }

    /**
     * Order requests, status queries and payOrder do nothing here; purchases go through pay.
     */
    @Override
    public void requestOrder(Activity activity, String productCode, String orderId, OrderCallback callback) {

    }

    @Override
    public void queryStatus(Activity activity, String orderId, QueryCallback callback) {

    }

    @Override
    public void payOrder(Activity activity, PayGateWayInfo productInfo, String orderId) {

    }

    @Override
    public void pay(Activity activity, PayGateWayInfo productInfo, String extraData, PayCallback callback) {
        this.activity=activity;
        this.callback=callback;
        // The purchase starts later on the main thread: PayRunnable checks the environment, then
        // ConnectCallback calls startPayment or cancels.
        new Handler(Looper.getMainLooper()).post(new PayRunnable(this, activity, productInfo, extraData, callback));
    }

    @Override
    public boolean isSandbox() {
        return false;
    }

    /**
     * Initialization, event callbacks and user ids are ignored; setup happens in the constructor.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void setEventCallback(Activity activity, EventCallback eventCallback) {

    }

    @Override
    public void setUserId(String userId) {

    }

    @Override
    public boolean isProcessing() {
        return false;
    }

    @Override
    public void onPaySuccess() {
        // Uses the payType and purchaseResult left by the latest startPayment and
        // handleActivityResult; type 0 needs purchaseResult to be set.
        if (payType == 0) {
            // Type 0 purchases are consumed with their data and signature, while types 1 and 2
            // only show a toast.
            HuaweiPayHelper.consume(activity, purchaseResult.getInAppPurchaseData(), purchaseResult.getInAppDataSignature());
        } else if (payType == 2) {
            Toast.makeText(activity, activity.getString(R.string.subscribe_success), Toast.LENGTH_SHORT).show();
        } else if (payType == 1) {
            Toast.makeText(activity, "Buy non consumable product", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Release, clear, reportEvent and dispose do nothing in this provider.
     */
    @Override
    public void release(Context context) {

    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void clear(Context context) {

    }

    @Override
    public void reportEvent(String eventName, String productCode, String productName, String price, String suffix, String currency, String orderId) {

    }

    @Override
    public void dispose() {

    }
}
