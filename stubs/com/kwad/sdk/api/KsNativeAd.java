// Stand-in for the Kuaishou ad SDK (not served): a loaded native ad (never loaded here: no ad).
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public interface KsNativeAd {

    List<KsImage> getImageList();

    void registerViewForInteraction(Activity activity, ViewGroup adContainer, Map<View, Integer> clickViews,
                                    AdInteractionListener listener);

    String getAppName();

    String getAppPackageName();

    String getAppVersion();

    String getCorporationName();

    long getAppPackageSize();

    String getAppPrivacyUrl();

    String getPermissionInfo();

    String getPermissionInfoUrl();

    float getAppScore();

    String getAppDownloadCountDes();

    String getAdDescription();

    String getAppIconUrl();

    String getActionDescription();

    int getInteractionType();

    String getProductName();

    String getAdSource();

    String getAdSourceLogoUrl(int type);

    void setDownloadListener(KsApkDownloadListener listener);

    interface AdInteractionListener {

        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);
    }
}
