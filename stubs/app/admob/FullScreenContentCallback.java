// Stand-in for the Google Mobile Ads SDK's full-screen ad callback: empty callbacks to override.
package app.admob;

/** Receives the events of a full-screen (interstitial) ad. */
public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent() {
    }

    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
