// Stand-in for the Kuaishou ad SDK (not served): playback options for a reward video.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {

    public final boolean showLandscape;

    KsVideoPlayConfig(boolean showLandscape) {
        this.showLandscape = showLandscape;
    }

    public static class Builder {
        boolean showLandscape;

        public Builder showLandscape(boolean showLandscape) {
            this.showLandscape = showLandscape;
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig(showLandscape);
        }
    }
}
