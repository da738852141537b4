/*
 * Delayed ad task that AdScheduler posts on the manager's handler. When it runs, it loads a banner
 * if the "iklan_banner" preference (default true) allows it and the network is up. It then shows
 * an interstitial only if one was requested, "iklan_interstisial" allows it, the device is online
 * and isInterstitialStale() returns true.
 */
package app.premium.ads;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;

public final class AdRunnable implements Runnable {
    
    public final AdManager owner;
    public final boolean showBanner;
    public final boolean showInterstitial;
    
    public AdRunnable(AdManager owner, boolean showBanner, boolean showInterstitial) {
        this.owner = owner;
        this.showBanner = showBanner;
        this.showInterstitial = showInterstitial;
    }
    
    @Override
    public final void run() {
        AdManager adManager = this.owner;
        // The manager's context must be an AppCompatActivity, or this cast throws.
        AppCompatActivity activity = (AppCompatActivity) adManager.context;
        
        if (AppUtils.getBoolean(activity, "iklan_banner", true)) {
            if (AppUtils.isNetworkAvailable(activity)) {
                if (AppUtils.getBoolean(activity, "iklan_banner", true)) {
                    // showBanner does not gate this branch; it is only passed on to loadBanner.
                    adManager.loadBanner(this.showBanner);
                }
            }
        }
        
        if (this.showInterstitial) {
            if (AppUtils.getBoolean(activity, "iklan_interstisial", true)) {
                if (AppUtils.isNetworkAvailable(activity)) {
                    if (AppUtils.getBoolean(activity, "iklan_interstisial", true)) {
                        if (adManager.isInterstitialStale()) {
                            adManager.showInterstitial();
                        }
                    }
                }
            }
        }
    }
}
