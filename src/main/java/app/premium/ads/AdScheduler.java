/*
 * Gate for the delayed ad task. schedule() checks that consent allows ad requests and that the
 * network is up. Only then does it post an AdRunnable with the same flags, to run 5000 ms later on
 * the manager's handler.
 */
package app.premium.ads;

import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import app.collect.ConsentInformation;

import app.util.AppUtils;

public final class AdScheduler {
    public final AdManager owner;
    public final boolean showBanner;
    public final boolean showInterstitial;
    
    public AdScheduler(AdManager owner, boolean showBanner, boolean showInterstitial) {
        this.owner = owner;
        this.showBanner = showBanner;
        this.showInterstitial = showInterstitial;
    }
    
    public final void schedule() {
        AdManager adManager = this.owner;
        
        if (((ConsentInformation) adManager.consentInfo).canRequestAds()) {
            // The network is checked here and again inside AdRunnable, because the connection may
            // drop during the delay.
            if (AppUtils.isNetworkAvailable((AppCompatActivity) adManager.context)) {
                ((Handler) adManager.handler).postDelayed(new AdRunnable(adManager, this.showBanner, this.showInterstitial), 5000L);
            }
        }
    }
    
}
