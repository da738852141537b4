// Stand-in for the Google Mobile Ads SDK's interstitial ad: load() hands back a placeholder ad
// (com.google.android.gms.internal.ads.na) on the main looper.
package app.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.na;

import app.admob.AdRequest;
import app.admob.LoadAdError;
import app.admob.ResponseInfo;

/** A full-screen ad. */
public abstract class InterstitialAd {

    /**
     * Reports onAdLoaded with a new ad for the unit id, or onAdFailedToLoad when the unit id is
     * empty; either is posted on the main looper.
     */
    public static void load(Activity activity, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (TextUtils.isEmpty(adUnitId)) {
            LoadAdError error = new LoadAdError(LoadAdError.INVALID_REQUEST, "Missing ad unit id.");
            main.post(() -> callback.onAdFailedToLoad(error));
        } else {
            na ad = new na(adUnitId);
            main.post(() -> callback.onAdLoaded(ad));
        }
    }

    /** Shows the ad; the outcome goes to the ad's full-screen content callback. */
    public abstract void show(Activity activity);

    /** Which adapter served the ad. */
    public abstract ResponseInfo getResponseInfo();
}
