// Stand-in for the Kuaishou ad SDK (not served): init is recorded; loads answer "no ad" on the main thread.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class KsAdSDK {

    /** Error code and message every load request gets: no ad service here. */
    public static final int ERROR_NO_AD = 40003;
    public static final String MSG_NO_AD = "no ad";

    private static SdkConfig config;
    private static int loadRequests;

    public static void init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        if (sdkConfig != null && sdkConfig.initCallback != null) {
            post(sdkConfig.initCallback::onSuccess);
        }
    }

    public static SdkConfig getConfig() {
        return config;
    }

    /** Number of ad loads requested so far (for tests). */
    public static int getLoadRequests() {
        return loadRequests;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager() {
        @Override
        public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
            loadRequests++;
            post(() -> listener.onError(ERROR_NO_AD, MSG_NO_AD));
        }

        @Override
        public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
            loadRequests++;
            post(() -> listener.onError(ERROR_NO_AD, MSG_NO_AD));
        }

        @Override
        public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
            loadRequests++;
            post(() -> listener.onError(ERROR_NO_AD, MSG_NO_AD));
        }
    };
}
