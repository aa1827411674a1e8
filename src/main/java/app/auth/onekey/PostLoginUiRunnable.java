package app.auth.onekey;

import android.util.Log;

/**
 * Runs on the main thread after the login page config is built; only logs that the page is set
 * up.
 */
class PostLoginUiRunnable implements Runnable {
    final AuthManager owner;

    PostLoginUiRunnable(AuthManager authManager) {
        this.owner = authManager;
    }

    public void run() {
        Log.d(this.owner.logTag, "login ui built");
    }
}
