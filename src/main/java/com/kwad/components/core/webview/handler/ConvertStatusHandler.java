/*
 * Keeps the callback from the latest "registerConvertStatusListener" call in a public field, so
 * other code can invoke it later; onDestroy clears it.
 */
package com.kwad.components.core.webview.handler;

import androidx.annotation.NonNull;

public class ConvertStatusHandler implements com.kwad.sdk.core.webview.kwai.BridgeHandler {

    public com.kwad.sdk.core.webview.kwai.BridgeCallback callback;

    @NonNull
    @Override
    public final String getKey() {
        return "registerConvertStatusListener";
    }

    @Override
    public void handle(String str, @NonNull com.kwad.sdk.core.webview.kwai.BridgeCallback callback) {
        // A later call replaces the earlier callback rather than adding one.
        this.callback = callback;
    }

    @Override
    public final void onDestroy() {
        // After destroy the field is null, so readers must check it before use.
        this.callback = null;
    }
}
