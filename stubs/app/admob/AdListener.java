// Stand-in for the Google Mobile Ads SDK's banner listener: empty callbacks to override.
package app.admob;

/** Receives a banner's load result and clicks. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdClicked() {
    }
}
