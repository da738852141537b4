/*
 * Routes full-screen ad callbacks to one of two targets, chosen by the constructor. Type 0 drives
 * an AdManager: showing records the current time in preferences, dismissal or failure to show
 * clears the manager's interstitial and finishes the activity held by its HalamanReadyCallback,
 * and clicks are logged on a background thread. Type 1 handles only show and dismiss, each
 * checking for the main thread and forwarding through the stored listener. Every other callback is
 * a no-op for type 1.
 */
package app.premium.ads;

import android.app.Activity;
import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.cb;
import com.google.android.gms.internal.ads.nr;

import app.admob.AdapterResponseInfo;
import app.admob.FullScreenContentCallback;
import app.admob.ResponseInfo;
import app.client.Log;
import app.common.Preconditions;
import app.interstitial.InterstitialAd;
import app.mediation.MediationInterstitialListener;
import app.text.Strings;
import app.tracking.ClickLogTask;
import app.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Objects;

public final class AdEventForwarder extends FullScreenContentCallback {

    /**
     * Holds an AdManager for type 0 or the mediation listener for type 1; each callback casts it
     * according to type.
     */
    public final Object target;
    /**
     * Fixed by the constructor used; every switch treats any value other than 0 as the type-1
     * path.
     */
    public final int type;

    public AdEventForwarder(AdManager target) {
        this.type = 0;
        this.target = target;
    }

    /**
     * The adapter argument is not kept; only the listener is stored as the target.
     */
    public AdEventForwarder(AbstractAdViewAdapter adapter, MediationInterstitialListener mediationInterstitialListener) {
        this.type = 1;
        this.target = mediationInterstitialListener;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (type) {
            case 0:
                // Formats with the default locale and time zone as yyyy-MM-dd HH:mm:ss.
                String currentDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());
                AppUtils.saveString((Activity) ((AdManager) target).context, "menampilkan_iklan", currentDateTime);
                break;
            default:
                nr listener = (nr) target;
                // Throws before anything is forwarded when called off the main thread.
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                Log.debug("Adapter called onAdOpened.");
                try {
                    ((cb) listener.b).r();
                } catch (RemoteException remoteException) {
                    // The exception is logged and swallowed, so the callback still returns
                    // normally.
                    Log.error("#007 Could not call remote method.", remoteException);
                }
                break;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent() {
        switch (type) {
            // Dropping the reference keeps the failed ad from being reused; the host activity is
            // then finished exactly as on dismissal.
            case 0:
                ((AdManager) target).interstitialAd = null;
                ((HalamanReadyCallback) ((AdManager) target).activityHolder).activity.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onAdClicked() {
        switch (type) {
            case 0:
                // Logging untuk iklan yang di-klik
                InterstitialAd ad = (InterstitialAd) ((AdManager) target).interstitialAd;
                // A null response info or a null loaded adapter throws NullPointerException here,
                // before any log thread starts.
                ResponseInfo responseInfo = ad.getResponseInfo();
                Objects.requireNonNull(responseInfo);
                AdapterResponseInfo loadedAdapter = responseInfo.loadedAdapterResponseInfo;
                Objects.requireNonNull(loadedAdapter);
                String adapterClass = loadedAdapter.details.adapterClassName;
                String source = Strings.concat("Iklan Interstisial (Sumber: ", adapterClass, "; Mediasi: AdMob)");
                // Logging runs on its own thread so the click callback does not wait for it.
                Thread thread = new Thread(new ClickLogTask("klik", (Activity) ((AdManager) target).activity, source, null));
                thread.start();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (type) {
            // Same cleanup as a failed show: the used ad is discarded and the host activity
            // closes.
            case 0:
                ((AdManager) target).interstitialAd = null;
                ((HalamanReadyCallback) ((AdManager) target).activityHolder).activity.finish();
                break;
            default:
                nr listener = (nr) target;
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                Log.debug("Adapter called onAdClosed.");
                try {
                    ((cb) listener.b).a();
                } catch (RemoteException remoteException) {
                    Log.error("#007 Could not call remote method.", remoteException);
                }
                break;
        }
    }
}
