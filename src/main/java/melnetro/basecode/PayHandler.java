/*
 * Contract for a payment provider. Orders, status queries and payments report back through
 * OrderCallback, QueryCallback and PayCallback. Activity results come back in through
 * handleActivityResult, and init, release, clear and dispose bracket the provider's lifetime.
 */
package melnetro.basecode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

import melnetro.basecode.data.PayGateWayInfo;

public interface PayHandler {

    /**
     * Shared constant that implementations can use as an activity request code.
     */
    int REQUEST_CODE = 1001;

    String getResultMessage(int request, int result, Intent data);

    Map<String, String> getPayParams(Activity activity, String data);

    boolean handleActivityResult(int request, int result, Intent data);

    void dispose();

    void requestOrder(Activity activity, String fruitId, String orderId, OrderCallback callback);
    void queryStatus(Activity activity, String orderId, QueryCallback callback);

    void payOrder(Activity activity, PayGateWayInfo payGateWayInfo, String orderId);

    /**
     * Starts a payment whose outcome is reported to the given PayCallback.
     */
    void pay(Activity activity, PayGateWayInfo fruitId, String orderId, PayCallback callback);

    void setEventCallback(Activity activity, EventCallback eventCallback);
    void init(Context context);
    void setUserId(String userId);

    boolean isProcessing();

    void onPaySuccess();

    void reportEvent(String adsName, String adsId, String adType, String eventName, String ime, String cityCode, String countryCode);

    void release(Context context);

    boolean isEnabled();

    void clear(Context context);

    boolean isSandbox();
}
