/*
 * Listens for broadcasts for the login page and reads the int extra "code", which is -1 when
 * absent. Code 50101 finishes the activity and code 50108 hands the intent to its handleIntent.
 * Both are posted through runOnUiThread, and any other code or a null intent is ignored.
 */
package cc.quicklogin.sdk.open;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AuthResultReceiver extends BroadcastReceiver {
    final LoginAuthActivity activity;

    AuthResultReceiver(LoginAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            int code = intent.getIntExtra("code", -1);
            switch (code) {
                case 50101:
                    activity.runOnUiThread(new FinishRunnable(this));
                    break;
                case 50108:
                    activity.runOnUiThread(new HandleIntentRunnable(this, intent));
            }

        }
    }
}
