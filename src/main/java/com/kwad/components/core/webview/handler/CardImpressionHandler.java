/*
 * Bridges a web page's "cardImpression" call to native code: each call to handle ignores its
 * string and callback and notifies the listener given at construction.
 */
package com.kwad.components.core.webview.handler;

import androidx.annotation.NonNull;

public final class CardImpressionHandler implements com.kwad.sdk.core.webview.kwai.BridgeHandler {

    public interface CardImpressionListener {
        void onImpression();
    }

    private CardImpressionListener listener;

    public CardImpressionHandler(CardImpressionListener listener) {
        this.listener = listener;
    }

    @Override
    public final void handle(String str, @NonNull com.kwad.sdk.core.webview.kwai.BridgeCallback callback) {
        // With a null listener, each bridge call does nothing.
        if (listener != null) {
            listener.onImpression();
        }
    }

    @NonNull
    @Override
    public final String getKey() {
        return "cardImpression";
    }

    @Override
    public final void onDestroy() {
    }
}
