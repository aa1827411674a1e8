/*
 * Callback interface for a status query, with start, a boolean result, and finish.
 */
package melnetro.basecode;

public interface QueryCallback {
    void onStart();

    void onResult(boolean success);

    void onFinish();
}
