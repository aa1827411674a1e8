// Stand-in for the Kuaishou ad SDK (not served): a web-page bridge handler, answered under its key.
package com.kwad.sdk.core.webview.kwai;

import androidx.annotation.NonNull;

public interface BridgeHandler {

    @NonNull
    String getKey();

    void handle(String data, @NonNull BridgeCallback callback);

    void onDestroy();
}
