// Stand-in for the Google Mobile Ads SDK's interstitial load callback: empty callbacks to override.
package app.interstitial;

import app.admob.LoadAdError;

/** Receives the result of InterstitialAd.load. */
public abstract class InterstitialAdLoadCallback {

    /** The ad is an InterstitialAd. */
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
