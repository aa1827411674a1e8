/*
 * Initializes KsAdSDK and maps ad types to numeric slot ids, taking both the app id and the slot
 * table from the app's package name. initSdk stores the package in currentPackage, and getAdSlotId
 * reads it later, so initSdk must run first. Until it does, the default package value selects the
 * non-huawei table.
 */
package com.calsarix.openset;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

public final class KsAdConfig {
    private static final String SDK_TAG = "KSAdSDK";
    /**
     * Read by getAdSlotId and overwritten by initSdk with the running package.
     */
    private static String currentPackage = "com.melnetro.worldtalk";


    public static void initSdk(Context context, boolean personAD) {
        currentPackage = context.getPackageName();
        // The custom controller is the shared AdCustomController with personAD applied, and the
        // init result goes to SdkInitCallback.
        SdkConfig kSit = new SdkConfig
                .Builder().appId(getAppId(currentPackage)).appName("WorldTalk")
                .nightThemeStyleAssetsFileName("ks_adsdk_night_styles.xml")
                .customController(AdCustomController.getInstance().setAllowed(personAD))
                .setInitCallback(new SdkInitCallback())
                .build();
        KsAdSDK.init(context, kSit);
    }

    public static String getAppId(String nowPackage) {
        // Only an exact match on the base package gives the first id. Any other name, including
        // the huawei package, gives the second.
        return "com.melnetro.worldtalk".equals(nowPackage) ? "KS_APP_ID_PLACEHOLDER_1":"KS_APP_ID_PLACEHOLDER_2";
    }

    public static final int ID_SPLASH = 0;
    /**
     * Numbered 7, after ID_REWARD, and it has a case only in the huawei table below.
     */
    public static final int ID_SPLASH2=7;
    public static final int ID_FP = 1;
    public static final int ID_BANNER = 2;
    public static final int ID_BANNER2 = 3;
    public static final int ID_PUSH = 4;
    public static final int ID_BYE = 5;
    public static final int ID_REWARD = 6;

    /**
     * Returns 0 when the type has no case in the chosen table, for example ID_SPLASH2 (7) outside
     * the huawei package, or any value outside 0 to 7. For ID_BANNER2 (3), the huawei package gets
     * 10669000063 and any other package gets 10669000032.
     */
    public static Long getAdSlotId(int type) {
        long adSlot = 0;
        if ("com.melnetro.worldtalk.huawei".equals(currentPackage)) {
            switch (type) {
                case ID_SPLASH:
                    adSlot = 10669000014L;
                    break;
                case ID_SPLASH2:
                    adSlot = 10669000069L;
                    break;
                case ID_FP:
                    adSlot = 10669000057L;
                    break;
                case ID_BANNER:
                    adSlot = 10669000016L;
                    break;
                case ID_BANNER2:
                    adSlot = 10669000063L;
                    break;
                case ID_PUSH:
                    adSlot = 10669000060L;
                    break;
                case ID_BYE:
                    adSlot = 10669000021L;
                    break;
                case ID_REWARD:
                    adSlot = 10669000024L;
                    break;
            }
        } else {
            switch (type) {
                case ID_SPLASH:
                    adSlot = 10669000027L;
                    break;
                case ID_FP:
                    adSlot = 10669000028L;
                    break;
                case ID_BANNER:
                    adSlot = 10669000029L;
                    break;
                case ID_BANNER2:
                    adSlot = 10669000032L;
                    break;
                case ID_PUSH:
                    adSlot = 10669000055L;
                    break;
                case ID_BYE:
                    adSlot = 10669000034L;
                    break;
                case ID_REWARD:
                    adSlot = 10669000070L;
                    break;
            }
        }
        return adSlot;
    }

}
