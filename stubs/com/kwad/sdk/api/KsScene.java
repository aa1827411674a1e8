// Stand-in for the Kuaishou ad SDK (not served): one ad request (slot id and options).
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {

    public final long posId;
    public final int adNum;
    public final String backUrl;
    public final int screenOrientation;
    public final Map<String, String> rewardCallbackExtraData;
    public final boolean needShowMiniWindow;

    KsScene(Builder builder) {
        posId = builder.posId;
        adNum = builder.adNum;
        backUrl = builder.backUrl;
        screenOrientation = builder.screenOrientation;
        rewardCallbackExtraData = builder.rewardCallbackExtraData;
        needShowMiniWindow = builder.needShowMiniWindow;
    }

    public static class Builder {
        final long posId;
        int adNum = 1;
        String backUrl;
        int screenOrientation;
        Map<String, String> rewardCallbackExtraData;
        boolean needShowMiniWindow;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder adNum(int adNum) {
            this.adNum = adNum;
            return this;
        }

        public Builder setBackUrl(String backUrl) {
            this.backUrl = backUrl;
            return this;
        }

        public Builder screenOrientation(int orientation) {
            this.screenOrientation = orientation;
            return this;
        }

        public Builder rewardCallbackExtraData(Map<String, String> extraData) {
            this.rewardCallbackExtraData = extraData;
            return this;
        }

        public Builder needShowMiniWindow(boolean show) {
            this.needShowMiniWindow = show;
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
