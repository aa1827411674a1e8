/*
 * Runnable that, when run, calls onSuccess on the listener field of the given PreLoginCallback.
 */
package app.auth.onekey;

class SuccessNotifier implements Runnable {

    final PreLoginCallback callback;

    SuccessNotifier(PreLoginCallback preLoginCallback) {
        this.callback = preLoginCallback;
    }

    public void run() {
        this.callback.listener.onSuccess();
    }
}
