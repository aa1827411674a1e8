// Stand-in for Huawei HMS JOS (not served): app-level init; only recorded.
package com.huawei.hms.jos;

public class JosAppsClient {

    private boolean initialized;

    public void init(AppParams params) {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
