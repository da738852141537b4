// Stand-in for the Google Mobile Ads SDK's internal mediation interstitial listener: holds the
// remote listener b.
package com.google.android.gms.internal.ads;

import app.mediation.MediationInterstitialListener;

/** Forwards mediated interstitial events to b. */
public final class nr implements MediationInterstitialListener {

    public final cb b;

    public nr(cb b) {
        this.b = b;
    }
}
