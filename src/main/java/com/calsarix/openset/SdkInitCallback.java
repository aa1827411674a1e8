/*
 * Receives the KsAdSDK init result for KsAdConfig.initSdk and takes no action on success or on
 * failure.
 */
package com.calsarix.openset;

import com.kwad.sdk.api.KsInitCallback;

class SdkInitCallback implements KsInitCallback {

    SdkInitCallback() {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFail(int code, String msg) {
    }
}
