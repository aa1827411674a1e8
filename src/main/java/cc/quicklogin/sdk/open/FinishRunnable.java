/*
 * Finishes the receiver's activity when run; AuthResultReceiver posts it to the UI thread for code
 * 50101.
 */
package cc.quicklogin.sdk.open;

class FinishRunnable implements Runnable {
    final AuthResultReceiver receiver;

    FinishRunnable(AuthResultReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.activity.finish();
    }
}
