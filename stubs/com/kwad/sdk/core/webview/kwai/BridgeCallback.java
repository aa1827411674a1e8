// Stand-in for the Kuaishou ad SDK (not served): the reply channel a bridge handler receives.
package com.kwad.sdk.core.webview.kwai;

public interface BridgeCallback {
}
