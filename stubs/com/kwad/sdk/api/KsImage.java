// Stand-in for the Kuaishou ad SDK (not served): one image of a native ad.
package com.kwad.sdk.api;

public interface KsImage {

    boolean isValid();

    String getImageUrl();
}
