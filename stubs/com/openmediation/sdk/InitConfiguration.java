// Stand-in for the OpenMediation ad SDK.
package com.openmediation.sdk;

public class InitConfiguration {

    String appKey;

    public static class Builder {

        private final InitConfiguration configuration = new InitConfiguration();

        public Builder appKey(String appKey) {
            configuration.appKey = appKey;
            return this;
        }

        /**
         * Ignores the types here, while the SDK's builder keeps them.
         */
        public Builder preloadAdTypes(OmAds.AD_TYPE... adTypes) {
            return this;
        }

        public Builder logEnable(boolean logEnable) {
            return this;
        }

        public InitConfiguration build() {
            return configuration;
        }
    }
}
