/*
 * Receives interstitial load results for an AdManager: a loaded ad is stored, its load time saved
 * and a staleness check scheduled, while a failure just clears the stored ad.
 */
package app.premium.ads;

import android.app.Activity;
import android.os.Handler;

import app.admob.LoadAdError;
import app.interstitial.InterstitialAd;
import app.interstitial.InterstitialAdLoadCallback;
import app.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdManager manager;

    public InterstitialLoadCallback(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        InterstitialAd interstitialAd = (InterstitialAd) ad;
        // Kept as Object on the manager; AdEventForwarder casts it back to InterstitialAd when a
        // click is logged.
        manager.interstitialAd = interstitialAd;
        // Simpan waktu saat iklan interstisial dimuat untuk refresh berkala
        String currentDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());
        // AdManager.isInterstitialStale reads this key with the same pattern. The check posted
        // next runs after 1500000 ms, which is 1500 s and beyond its 1440 s threshold, so the task
        // reloads unless the time was rewritten in between.
        AppUtils.saveString((Activity) manager.context, "memuat_interstisial_admob", currentDateTime);
        // Jadwalkan pemeriksaan ulang iklan interstisial setelah 25 menit
        ((Handler) manager.handler).postDelayed(new ScheduledAdTask(manager, 0), 1500000L);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        manager.interstitialAd = null;
    }
}
