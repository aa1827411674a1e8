/*
 * Callback interface reporting order progress: start, created, failed, error text or cancel.
 */
package melnetro.basecode;

public interface OrderCallback {
    void onStart();

    void onOrderCreated();

    void onFailed();

    void onError(String error);

    void onCancel();
}
