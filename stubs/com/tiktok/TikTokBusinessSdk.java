// Stand-in for the TikTok business SDK: keeps the configuration it is given and whether tracking
// was started, in static fields. No event is recorded or sent.
package com.tiktok;

import android.content.Context;

public final class TikTokBusinessSdk {

    /** The configuration given to initializeSdk, or null before it. */
    public static TTConfig config;

    /** True once startTrack has run after initializeSdk. */
    public static boolean trackingStarted;

    private TikTokBusinessSdk() {
    }

    public static synchronized void initializeSdk(TTConfig ttConfig) {
        if (ttConfig == null) {
            throw new IllegalArgumentException("TTConfig is null");
        }
        config = ttConfig;
        trackingStarted = false;
    }

    public static synchronized void startTrack() {
        if (config == null) {
            throw new IllegalStateException("initializeSdk must be called before startTrack");
        }
        trackingStarted = true;
    }

    public static final class TTConfig {

        public final Context context;
        public String appId;
        public String ttAppId;
        public boolean autoIapTrack;

        public TTConfig(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("Context is null");
            }
            this.context = context;
        }

        public TTConfig setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public TTConfig setTTAppId(String ttAppId) {
            this.ttAppId = ttAppId;
            return this;
        }

        public TTConfig enableAutoIapTrack() {
            this.autoIapTrack = true;
            return this;
        }
    }
}
