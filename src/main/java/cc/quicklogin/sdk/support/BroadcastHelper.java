/*
 * Wraps the app-wide LocalBroadcastManager in a lazily created singleton, so intents passed to
 * send reach only receivers registered with that same manager in this process.
 */
package cc.quicklogin.sdk.support;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Sends the quick-login result broadcasts inside this app only.
 */
public class BroadcastHelper {

    private static volatile BroadcastHelper instance;

    private final LocalBroadcastManager manager;

    private BroadcastHelper(Context context) {
        // The application context is kept, so an activity passed in is not held by the singleton.
        manager = LocalBroadcastManager.getInstance(context.getApplicationContext());
    }

    public static BroadcastHelper getInstance(Context context) {
        // Double-checked locking on the volatile field builds the instance once, even when threads
        // race.
        if (instance == null) {
            synchronized (BroadcastHelper.class) {
                if (instance == null) {
                    instance = new BroadcastHelper(context);
                }
            }
        }
        return instance;
    }

    public void send(Intent intent) {
        manager.sendBroadcast(intent);
    }
}
