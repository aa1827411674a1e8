// Stand-in for the Kuaishou ad SDK (not served): an ad shown inside a reward video.
package com.kwad.sdk.api;

public interface KsInnerAd {

    int getType();

    interface KsInnerAdInteractionListener {

        void onAdShow(KsInnerAd ad);

        void onAdClicked(KsInnerAd ad);
    }
}
