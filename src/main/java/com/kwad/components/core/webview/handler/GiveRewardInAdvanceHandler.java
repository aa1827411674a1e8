/*
 * Stores the callback from the latest "giveRewardInAdvance" call in a public field for other code
 * to invoke later.
 */
package com.kwad.components.core.webview.handler;

import androidx.annotation.NonNull;

public class GiveRewardInAdvanceHandler implements com.kwad.sdk.core.webview.kwai.BridgeHandler {

    public com.kwad.sdk.core.webview.kwai.BridgeCallback callback;

    @NonNull
    @Override
    public final String getKey() {
        return "giveRewardInAdvance";
    }

    @Override
    public void handle(String str, @NonNull com.kwad.sdk.core.webview.kwai.BridgeCallback callback) {
        // Each call overwrites the previous callback.
        this.callback = callback;
    }

    /**
     * Leaves the stored callback in place.
     */
    @Override
    public final void onDestroy() {
    }
}
