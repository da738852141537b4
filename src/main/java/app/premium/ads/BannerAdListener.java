/*
 * Handles banner load results for an AdManager. On success it resets the retry counter and places
 * the AdView into the manager's container, sized from the ad's height. On failure it destroys the
 * banner and posts a reload on the manager's handler with exponential backoff. On click it logs
 * the serving adapter on a background thread. The manager's adContainer, adLayout, bannerView and
 * handler must already be set, as AdManager.loadAds and loadBanner arrange before a load starts.
 */
package app.premium.ads;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.admob.AdListener;
import app.admob.AdSize;
import app.admob.AdView;
import app.admob.AdapterResponseInfo;
import app.admob.LoadAdError;
import app.admob.ResponseInfo;
import app.text.Strings;
import app.tracking.ClickLogTask;
import app.util.AppUtils;

import java.util.Objects;

public final class BannerAdListener extends AdListener {
    public final AdManager manager;

    public BannerAdListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdLoaded() {
        // A success resets the backoff, so the next failure waits 2 seconds again.
        manager.retryCount = 0;
        // Definisi variabel AdView dan tinggi iklan
        AdView adView = (AdView) manager.bannerView;
        AdSize adSize = adView.getAdSize();
        Objects.requireNonNull(adSize);
        // Height in dp of the size picked in AdManager.loadBanner; computed sizes are never below
        // 50.
        float height = adSize.height;

        // Bersihkan container iklan sebelum iklan baru ditampilkan
        if (((FrameLayout) manager.adContainer).getChildCount() > 0) {
            ((FrameLayout) manager.adContainer).removeAllViews();
        }
        // ukuran layout iklan akan disesuaikan dengan ukuran iklan
        ViewGroup.LayoutParams params1 = ((FrameLayout) manager.adContainer).getLayoutParams();
        // The container gets 2 dp more than the ad, so a 50 dp ad yields a 52 dp container,
        // converted to pixels.
        params1.height = AppUtils.dpToPx((Activity) manager.context, height + 2);
        ((FrameLayout) manager.adContainer).setLayoutParams(params1);

        // Lepaskan iklan dari parent sebelumnya bila ada
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        // Tambahkan iklan ke container dan atur visibilitasnya
        ((FrameLayout) manager.adContainer).addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AppUtils.dpToPx((Activity) manager.context, height), Gravity.CENTER));
        ((FrameLayout) manager.adContainer).setVisibility(View.VISIBLE);
        ((LinearLayout) manager.adLayout).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError adError) {
        // Peningkatan jumlah retry dan exponential backoff untuk interval
        manager.retryCount++;
        // The failed view is destroyed; ScheduledAdTask type 1 later calls loadBanner, which
        // creates a fresh AdView.
        manager.destroyBanner(false);
        // The exponent is capped at 7: the first failure waits 2^1 × 1000 = 2000 ms, and the
        // seventh and every later one wait 2^7 × 1000 = 128000 ms.
        long delay = (long) Math.pow(2.0, Math.min(7, manager.retryCount)) * 1000L; // 2s - 4s - 8s - ... - 128s
        ((Handler) manager.handler).postDelayed(new ScheduledAdTask(manager, 1), delay);
    }

    @Override
    public final void onAdClicked() {
        // Logging untuk iklan yang di-klik
        AdView adView = (AdView) manager.bannerView;
        // A null response info or a null loaded adapter throws here, before the log thread is
        // created.
        ResponseInfo responseInfo = adView.getResponseInfo();
        Objects.requireNonNull(responseInfo);
        AdapterResponseInfo loadedAdapter = responseInfo.loadedAdapterResponseInfo;
        Objects.requireNonNull(loadedAdapter);
        String adapterClass = loadedAdapter.details.adapterClassName;
        String source = Strings.concat("Iklan Banner (Sumber: ", adapterClass, "; Mediasi: AdMob)");
        Thread thread = new Thread(new ClickLogTask("klik", (Activity) manager.activity, source, null));
        thread.start();
    }
}
