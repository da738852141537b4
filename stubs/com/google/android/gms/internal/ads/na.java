// Stand-in for the Google Mobile Ads SDK's internal interstitial: shows nothing on screen; it
// reports shown, then dismissed, to the callback kept by its remote side c.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.ads.mediation.AbstractAdViewAdapter;

import app.admob.AdapterResponseInfo;
import app.admob.FullScreenContentCallback;
import app.admob.ResponseInfo;
import app.interstitial.InterstitialAd;
import r2.K_2;

/** A loaded interstitial for one ad unit. */
public final class na extends InterstitialAd {

    public final String adUnitId;
    /** The ad's remote side, which keeps the full-screen content callback. */
    public K_2 c = new K_2();
    private boolean shown;
    private final ResponseInfo responseInfo = new ResponseInfo(new AdapterResponseInfo(AbstractAdViewAdapter.class.getName()));

    public na(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Reports shown, then dismissed (posted on the main looper); a second show fails to show. */
    @Override
    public void show(Activity activity) {
        final FullScreenContentCallback callback = c != null && c.callback != null ? c.callback.callback : null;
        if (shown) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent();
            }
            return;
        }
        shown = true;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            new Handler(Looper.getMainLooper()).post(callback::onAdDismissedFullScreenContent);
        }
    }

    @Override
    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public boolean isShown() {
        return shown;
    }
}
