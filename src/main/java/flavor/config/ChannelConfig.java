package flavor.config;

import android.content.Context;

/**
 * Settings that differ between the app's store builds. This build is the Huawei store build
 * (package com.melnetro.worldtalk.huawei), which sells the translation packages through Huawei IAP,
 * including the auto-renewing ones (fanyibao3 to fanyibao6), so the renewal agreement is shown.
 */
public class ChannelConfig {

    private static ChannelConfig instance;

    private ChannelConfig() {
    }

    public static ChannelConfig getInstance(Context context) {
        if (instance == null) {
            instance = new ChannelConfig();
        }
        return instance;
    }

    /**
     * Whether the translation purchase screen shows the service and auto-renewal agreements.
     */
    public boolean isAgreementEnabled() {
        return true;
    }
}
