// Stand-in for the Google Mobile Ads SDK's mediation interstitial listener type.
package app.mediation;

/** Receives a mediated interstitial's events (see com.google.android.gms.internal.ads.nr). */
public interface MediationInterstitialListener {
}
