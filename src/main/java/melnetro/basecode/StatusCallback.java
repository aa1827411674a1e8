/*
 * Callback interface with only start and finish notices around an operation.
 */
package melnetro.basecode;

public interface StatusCallback {

    void onStart();

    void onFinish();
}
