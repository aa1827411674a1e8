package com.melnetro.worldtalk.ui.mine.information.flag;

import melnetro.basecode.util.Logger;

/**
 * Keeps the flag and interest options of the current language loaded for the screens that show
 * them. refresh blocks while it loads, so it runs off the main thread (inside the match
 * requests' mapping).
 */
public class FlagManager {

    private static final String TAG = "FlagManager";

    public static void refresh() {
        try {
            FlagInterestingCache.fetchInfo();
        } catch (Exception e) {
            // A failed load leaves the cache empty; the next refresh tries again.
            Logger.debug(TAG, "refresh failed: " + e.getMessage());
        }
    }
}
