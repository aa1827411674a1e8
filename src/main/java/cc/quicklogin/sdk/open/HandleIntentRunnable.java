/*
 * Carries a received broadcast intent to the UI thread, where run() passes it unchanged to the
 * activity's handleIntent; AuthResultReceiver creates it for code 50108.
 */
package cc.quicklogin.sdk.open;

import android.content.Intent;

class HandleIntentRunnable implements Runnable {
    final AuthResultReceiver receiver;
    final Intent intent;

    HandleIntentRunnable(AuthResultReceiver receiver, Intent intent) {
        this.receiver = receiver;
        this.intent = intent;
    }

    @Override
    public void run() {
        receiver.activity.handleIntent(intent);
    }
}
