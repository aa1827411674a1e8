package iap.hms.pay.client.common;

/**
 * Answer of an asynchronous IAP step: onSuccess with the step's result, or onFail with the cause.
 */
public interface IapCallback {

    void onSuccess(Object ret);

    void onFail(Exception e);
}
