/*
 * Callbacks that a splash ad reports to its caller: click, show start, end or error, skip, and the
 * download tip dialog events.
 */
package com.calsarix.openset;

public interface SplashAdCallback {
    void onAdClicked();

    void onAdShowError(int code, String extra);

    void onAdShowStart();

    void onAdShowEnd();

    void onDownloadTipsDialogShow();

    void onDownloadTipsDialogCancel();

    void onDownloadTipsDialogDismiss();

    void onSkippedAd();

}
