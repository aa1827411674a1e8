/*
 * Answers to the key "getCardShowCount", but handle ignores its string and callback; handle is not
 * final, so a subclass can supply the behaviour.
 */
package com.kwad.components.core.webview.handler;

import androidx.annotation.NonNull;

public class CardShowCountHandler implements com.kwad.sdk.core.webview.kwai.BridgeHandler {
    @Override
    @NonNull
    public final String getKey() {
        return "getCardShowCount";
    }

    @Override
    public void handle(String str, @NonNull com.kwad.sdk.core.webview.kwai.BridgeCallback callback) {

    }

    @Override
    public final void onDestroy() {

    }
}
