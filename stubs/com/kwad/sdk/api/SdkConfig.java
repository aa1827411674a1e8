// Stand-in for the Kuaishou ad SDK (not served): init settings built with SdkConfig.Builder.
package com.kwad.sdk.api;

public class SdkConfig {

    public final String appId;
    public final String appName;
    public final String nightThemeStyleAssetsFileName;
    public final KsCustomController customController;
    public final KsInitCallback initCallback;

    SdkConfig(Builder builder) {
        appId = builder.appId;
        appName = builder.appName;
        nightThemeStyleAssetsFileName = builder.nightThemeStyleAssetsFileName;
        customController = builder.customController;
        initCallback = builder.initCallback;
    }

    public static class Builder {
        String appId;
        String appName;
        String nightThemeStyleAssetsFileName;
        KsCustomController customController;
        KsInitCallback initCallback;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder nightThemeStyleAssetsFileName(String fileName) {
            this.nightThemeStyleAssetsFileName = fileName;
            return this;
        }

        public Builder customController(KsCustomController controller) {
            this.customController = controller;
            return this;
        }

        public Builder setInitCallback(KsInitCallback callback) {
            this.initCallback = callback;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
