// Stand-in for the Tencent COS SDK (not served): uploads go to the app server stand-in (worldtalk.server) under /upload/<key>.
package com.tencent.cos.xml;

/** Region and transport options; the stand-in keeps them but always talks to the server setting. */
public class CosXmlServiceConfig {

    private final String region;
    private final boolean accelerate;
    private final boolean https;

    private CosXmlServiceConfig(Builder builder) {
        region = builder.region;
        accelerate = builder.accelerate;
        https = builder.https;
    }

    public String getRegion() {
        return region;
    }

    public static class Builder {
        private String region;
        private boolean accelerate;
        private boolean https;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder setAccelerate(boolean accelerate) {
            this.accelerate = accelerate;
            return this;
        }

        public Builder isHttps(boolean https) {
            this.https = https;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
