/*
 * Callback interface reporting payment progress: start, then success, failure, cancel or error
 * text.
 */
package melnetro.basecode;

public interface PayCallback {
    void onStart();

    void onSuccess();

    void onFailed();

    void onCancel();

    void onError(String error);
}
