package app.premium.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.lanrera.lengkaplite.R;

import app.admob.AdRequest;
import app.admob.AdSize;
import app.admob.AdView;
import app.admob.AdViewBase;
import app.builders.AdRequestBuilder;
import app.client.Log;
import app.client.MobileAdsSettings;
import app.collect.ConsentExecutor;
import app.collect.ConsentFactory;
import app.collect.ConsentHelper;
import app.collect.ConsentInformation;
import app.common.Preconditions;
import app.handlers.ConsentErrorHandler;
import app.interstitial.InterstitialAd;
import clicks.ClickListener;
import app.mobileads.MobileAdsController;
import app.options.ConsentOptions;
import app.requests.AdRequestFactory;
import app.sizing.AdSizeType;
import app.tasks.ConsentTask;
import app.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Owns the banner and interstitial lifecycle for one screen. The activity is used for views; the
 * host is used for preferences, network checks and ad loading.
 */
public final class AdManager {

    public Object adContainer;
    public Object adLayout;
    public Object bannerView;
    public Object interstitialAd;
    public Object consentInfo;
    public Object context;
    public Object activity;
    public int retryCount;
    public Object handler;
    public Object activityHolder;

    // Constructor
    public AdManager(Activity activity, Activity host) {
        this.bannerView = null;
        this.interstitialAd = null;
        this.activity = activity;
        this.context = host;
        this.consentInfo = (ConsentInformation) ((ConsentFactory) ConsentHelper.getInstance(host).factory).createConsentInformation();
        // A Handler created without a Looper binds to the current thread. The constructor must
        // therefore run on a thread that has one, usually the main thread.
        this.handler = new Handler();
    }

    // Phương thức tạo yêu cầu quảng cáo
    public AdRequestFactory createAdRequest() {
        if (this.adContainer == null || this.adLayout == null || this.activity == null || this.context == null || this.consentInfo == null) {
            throw new IllegalArgumentException();
        }
        return new AdRequestFactory(this); // Khởi tạo đối tượng yêu cầu quảng cáo mới
    }

    // Hủy quảng cáo banner
    public void destroyBanner(boolean toUpdate) {
        AdViewBase banner = (AdView) this.bannerView;
        if (banner != null) {
            try {
                banner.destroy();
                this.bannerView = null;
            } catch (Exception ignored) {
            }
        }

        // Passing true also cancels every pending retry and stale check on the handler, and blanks
        // the stored load time. The next stale check then returns true.
        if (toUpdate) {
            try {
                Objects.requireNonNull((Handler) this.handler).removeCallbacksAndMessages(null);
            } catch (Exception ignored) {
            }
            AppUtils.saveString((Activity) this.context, "memuat_interstisial_admob", "");
        }
    }

    // Metode untuk memuat iklan
    public void loadAds(boolean bannerVisibility, boolean interstitialVisibility) {

        // Without a network, views are not looked up and the remove-ads button gets no listener.
        if (AppUtils.isNetworkAvailable((Activity) this.context)) {

            // Inisialisasi Container dan Layout untuk tampilan iklan
            adContainer = (FrameLayout) ((Activity) activity).findViewById(R.id.fl_adplaceholder);

            adLayout = (LinearLayout) ((Activity) activity).findViewById(R.id.fl_adview);
            ImageButton adButton = (ImageButton) ((Activity) activity).findViewById(R.id.remove_iklan);

            try {
                if (((ConsentInformation) this.consentInfo).canRequestAds()) {
                    // Ads start 5 s later, on the handler thread.
                    if (AppUtils.isNetworkAvailable((Activity) this.context)) {
                        ((Handler) handler).postDelayed(new AdRunnable(this, bannerVisibility, interstitialVisibility), 5000L);
                    }
                } else {
                    // Minta pembaruan informasi persetujuan pengguna
                    ConsentInformation consentInformation = (ConsentInformation) this.consentInfo;
                    Activity host = (Activity) this.activity;
                    // Without consent, a consent update is started instead. AdScheduler carries
                    // the same flags so loading can resume once consent arrives.
                    ConsentOptions options = new ConsentOptions(12);
                    AdScheduler onConsentUpdated = new AdScheduler(this, bannerVisibility, interstitialVisibility);
                    ConsentErrorHandler onConsentError = new ConsentErrorHandler(12);
                    // The requested flag is set under the consent lock so other threads see it
                    // consistently.
                    synchronized (consentInformation.lock) {
                        consentInformation.requested = true;
                    }
                    ConsentHelper helper = consentInformation.helper;
                    ConsentTask task = new ConsentTask(helper, host, options, onConsentUpdated, onConsentError, 1, false);
                    ((ConsentExecutor) helper.executor).execute(task);
                }
            } catch (Exception ignored) {
            }
            // The remove-ads button is wired even if the consent steps threw, because their
            // exceptions are swallowed.
            adButton.setOnClickListener(new ClickListener(this, 7));
        }
    }

    // Metode ukuran banner dalam piksel per inci (dp)
    public void loadBanner(boolean isCollapsible) {
        // Any earlier banner is destroyed first, so at most one banner view exists.
        destroyBanner(false);

        // The banner preference defaults to on when it has never been set.
        if (AppUtils.isNetworkAvailable((Activity) this.context) && AppUtils.getBoolean((Activity) this.context, "iklan_banner", true)) {

            Display display = ((Activity) activity).getWindowManager().getDefaultDisplay(); // Dapatkan informasi tampilan perangkat
            DisplayMetrics outMetrics = new DisplayMetrics(); // Dapatkan ukuran piksel layar
            display.getMetrics(outMetrics);
            float density = outMetrics.density; // Hitung faktor densitas layar

            float containerWidth = ((FrameLayout) this.adContainer).getWidth(); // Dapatkan lebar kontainer iklan
            // Jika lebar kontainer belum tersedia, gunakan lebar layar
            if (containerWidth == 0) {
                containerWidth = outMetrics.widthPixels;
            }
            int widthAsPx = Math.round(containerWidth);
            // For example, 1080 px at density 2.625 gives 411 dp.
            int width = (int) (widthAsPx / density); // Konversi lebar kontainer ke piksel dp

            AdViewBase banner = new AdView((Activity) this.context); // Membuat tampilan iklan (AdView) untuk banner
            this.bannerView = banner;

            AdSize adWidth = AdSize.ANCHORED;
            AdSizeType sizeType = MobileAdsSettings.sizeType;

            // Tinggi layar dalam dp, atau -1 jika tidak dapat ditentukan
            Context hostContext = (Activity) this.context;
            Resources resources = (hostContext.getApplicationContext() != null ? hostContext.getApplicationContext() : hostContext).getResources();
            DisplayMetrics displayMetrics;
            int screenHeight;
            if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null && resources.getConfiguration() != null) {
                screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
            } else {
                screenHeight = -1;
            }

            AdSize adSize;
            if (screenHeight == -1) {
                adSize = AdSize.INVALID;
            } else {
                // Tinggi banner adaptif: paling tinggi 15% layar (maks. 90dp), paling rendah 50dp
                int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
                int height;
                // Each band scales from a standard banner aspect: 728x90, 468x60 or 320x50. The
                // bands in between use fixed heights.
                if (width > 655) {
                    height = Math.round(width / 728.0F * 90.0F);
                } else if (width > 632) {
                    height = 81;
                } else if (width > 526) {
                    height = Math.round(width / 468.0F * 60.0F);
                } else if (width > 432) {
                    height = 68;
                } else {
                    height = Math.round(width / 320.0F * 50.0F);
                }
                // The 50 dp floor wins over the cap on short screens. For example, 411 dp wide
                // gives round(64.2) = 64, which stays within 50..90.
                height = Math.max(Math.min(height, maxHeight), 50);
                adSize = new AdSize(width, height);
            }
            adSize.fluid = true;

            // Menetapkan ukuran banner
            banner.setAdSize(adSize);
            // Mengatur ID unit iklan banner
            ((AdView) this.bannerView).setAdUnitId(AppUtils.getPrefs((Activity) this.context).getString("ADMOB_BANNER", "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_UNIT"));
            // Menetapkan listener iklan untuk banner
            ((AdView) this.bannerView).setAdListener(new BannerAdListener(this));

            // Memuat iklan dengan atau tanpa mode collapsible
            if (isCollapsible) {
                // The collapsible extra only changes the request; the size and listener are the
                // same in both modes.
                Bundle extras = new Bundle();
                extras.putString("collapsible", "bottom");
                AdViewBase view = (AdView) this.bannerView;
                AdRequestBuilder builder = new AdRequestBuilder(4);
                builder.addNetworkExtras(extras);
                AdRequest adRequest = new AdRequest(builder);
                view.loadAd(adRequest);
            } else {
                AdViewBase view = (AdView) this.bannerView;
                AdRequestBuilder builder = new AdRequestBuilder(4);
                AdRequest adRequest = new AdRequest(builder);
                view.loadAd(adRequest);
            }
        }
    }

    // Metode untuk memuat iklan interstisial
    public void showInterstitial() {
        // Interstisial hanya dimuat jika iklan diaktifkan dan koneksi internet tersedia
        if (AppUtils.isAdsEnabled((Activity) this.context) && AppUtils.isNetworkAvailable((Activity) this.context)) {

            // Persetujuan pengguna terhadap iklan perlu diverifikasi
            if (((ConsentInformation) this.consentInfo).canRequestAds()) {

                // Interstisial akan di-mute kecuali pengguna memilih untuk menyalakannya
                boolean muted = !AppUtils.getBoolean((Activity) this.context, "suara_iklan", false);
                MobileAdsController controller = MobileAdsController.getInstance();
                synchronized (controller.lock) {
                    // Fails when the mobile ads client has not been initialized. The mute call
                    // happens under the controller lock.
                    Preconditions.checkState("MobileAds.initialize() must be called prior to setting app muted state.", controller.client != null);
                    try {
                        controller.client.setAppMuted(muted);
                    } catch (RemoteException remoteException) {
                        Log.report("Unable to set app mute state.", remoteException);
                    }
                }

                // Menentukan unit ID iklan interstisial berdasarkan orientasi layar
                Activity activity = (Activity) this.context;
                // Orientation is read from the activity, but the unit IDs come from the host's
                // preferences.
                String unitId = ((Activity) this.activity).getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE // Verifikasi orientasi layar
                        ? AppUtils.getString(activity, "ADMOB_INTERSTISIAL_HORISONTAL", "ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_LANDSCAPE_UNIT") // Mendapatkan unit ID untuk orientasi horizontal
                        : AppUtils.getString(activity, "ADMOB_INTERSTISIAL_VERTIKAL", "ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_PORTRAIT_UNIT"); // Mendapatkan unit ID untuk orientasi vertikal

                // Memuat iklan interstisial dengan unit ID yang telah ditentukan
                InterstitialAd.load(activity, unitId, new AdRequest(new AdRequestBuilder(4)), new InterstitialLoadCallback(this)); // Memuat iklan interstisial

            }
        }
    }

    // Metode untuk menyembunyikan banner dari layar
    public void hideBanner() {
        // Verifica si el contenedor de anuncios tiene subvistas (elementos secundarios)
        if (((FrameLayout) this.adContainer).getChildCount() > 0) {
            // Elimina todas las vistas secundarias del contenedor de anuncios
            ((FrameLayout) this.adContainer).removeAllViews();
            // Oculta el contenedor de anuncios
            ((FrameLayout) this.adContainer).setVisibility(View.GONE);
            // Oculta el diseño de anuncios
            ((LinearLayout) this.adLayout).setVisibility(View.GONE);
            // Destruye el banner para liberar recursos
            this.destroyBanner(false);
        }
    }

    // Metode untuk memeriksa apakah iklan interstisial sudah lama dimuat
    public boolean isInterstitialStale() {
        // Returns true when the load time is missing or only whitespace, or is more than 1440 s
        // (24 min) old. Returns false on any parse or other error.
        try {
            // Mendapatkan waktu terakhir kali iklan interstisial dimuat dari preferensi
            String lastLoadTime = AppUtils.getString((Activity) this.context, "memuat_interstisial_admob", "");

            // Lewati spasi; jika seluruhnya kosong, iklan dianggap perlu dimuat ulang
            int length = lastLoadTime.length();
            int i = 0;
            // The loop returns at the first non-whitespace code point. Reaching the end means the
            // value was blank.
            while (i < length) {
                int c = lastLoadTime.codePointAt(i);
                if (Character.isWhitespace(c)) {
                    i += Character.charCount(c);
                    continue;
                }

                // Memparsing waktu terakhir dimuat dari String ke objek Date
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date pastDate = dateFormat.parse(lastLoadTime);
                // Mendapatkan waktu saat ini
                Date currentDate = new Date();

                // Menghitung selisih waktu antara waktu terakhir dimuat dan waktu saat ini
                Objects.requireNonNull(pastDate);
                long differenceInMilliseconds = currentDate.getTime() - pastDate.getTime();
                long differenceInSeconds = TimeUnit.MILLISECONDS.toSeconds(differenceInMilliseconds);

                // Memeriksa apakah waktu sejak iklan dimuat melebihi ambang batas (1440 detik)
                return differenceInSeconds > 1440L;
            }

            return true;

        } catch (Exception e) {
            // Menangani kesalahan parsing waktu atau kesalahan lainnya
            return false;
        }
    }

    public AdManager() {
    }
}
