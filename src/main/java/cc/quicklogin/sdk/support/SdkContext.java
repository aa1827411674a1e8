package cc.quicklogin.sdk.support;

import android.content.Context;

/**
 * Holds the application context for the quick-login pieces; set once with init.
 */
public class SdkContext {

    private static final SdkContext INSTANCE = new SdkContext();

    private Context context;

    private SdkContext() {
    }

    public static SdkContext getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
