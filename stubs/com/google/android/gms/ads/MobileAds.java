// Stand-in for the Google Mobile Ads SDK's entry point: initialize creates the ads client.
package com.google.android.gms.ads;

import android.content.Context;

import app.mobileads.MobileAdsController;

/** Starts the ad service for the process. */
public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context) {
        MobileAdsController controller = MobileAdsController.getInstance();
        synchronized (controller.lock) {
            if (controller.client == null) {
                controller.client = new MobileAdsController.Client();
            }
        }
    }
}
