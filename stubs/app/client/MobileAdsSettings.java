// Stand-in for the Google Mobile Ads SDK's settings: the banner size type in use.
package app.client;

import app.sizing.AdSizeType;

/** Process-wide ad settings. */
public final class MobileAdsSettings {

    public static AdSizeType sizeType = AdSizeType.ANCHORED;

    private MobileAdsSettings() {
    }
}
