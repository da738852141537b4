// Stand-in for the Google Mobile Ads SDK's entry point: initialize creates the ads client with the
// app id from the application's meta-data.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;

import app.mobileads.MobileAdsController;

/** Starts the ad service for the process. */
public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context) {
        Bundle metaData = context.getApplicationInfo().metaData;
        MobileAdsController controller = MobileAdsController.getInstance();
        synchronized (controller.lock) {
            if (controller.client == null) {
                controller.client = new MobileAdsController.Client(metaData == null ? null : metaData.getString("com.google.android.gms.ads.APPLICATION_ID"));
            }
        }
    }
}
