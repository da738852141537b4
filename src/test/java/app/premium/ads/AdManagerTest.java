/*
 * Exercises the ad manager inside a reader screen built by Robolectric: the interstitial's unit id
 * and muting, its staleness window and refresh timer, the back-press path that shows or skips the
 * ad, and adaptive banner sizing. The helpers build a reader on surah 1, advance the main looper's
 * virtual clock so posted ad loads run, and write a load timestamp a chosen number of seconds in
 * the past in the "yyyy-MM-dd HH:mm:ss" form the staleness check reads. Preferences saved in one
 * step carry into the next reader built in the same test, so the order of steps matters.
 */
package app.premium.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.admob.AdView;
import app.mobileads.MobileAdsController;
import app.util.AppUtils;

import com.google.android.gms.internal.ads.na;
import com.lanrera.lengkaplite.Halaman;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    /**
     * Advances Robolectric's paused main looper by the given virtual seconds and runs every task
     * posted within that window; no real time passes.
     */
    static void idleFor(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Builds and sets up the reader on surah 1, then idles five virtual seconds so the delayed ad
     * loads queued during creation have run before the caller inspects them.
     */
    static ActivityController<Halaman> readerWithAds() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Halaman.class).putExtra("surat", 1);
        ActivityController<Halaman> reader = Robolectric.buildActivity(Halaman.class, intent).setup();
        idleFor(5);
        return reader;
    }

    /**
     * Local time minus the offset, formatted to the second; for example, 3600 gives a timestamp
     * one hour old, well past the stale threshold checked in the tests below.
     */
    static String secondsAgo(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - seconds * 1000));
    }

    /**
     * Calls onKeyDown directly, so the activity's own back handling runs without going through key
     * dispatch.
     */
    static void pressBack(Activity activity) {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void interstitialLoadsMutedRecordsLoadTimeAndRefreshesAfter25Minutes() {
        AdManager ads = readerWithAds().get().ads;
        assertEquals("ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_PORTRAIT_UNIT", ((na) ads.interstitialAd).adUnitId);
        assertTrue(MobileAdsController.getInstance().client.isAppMuted());
        assertFalse(ads.isInterstitialStale());

        // A one-hour-old load time marks the ad as stale, and clearing the field lets the test see
        // exactly when a reload happens.
        AppUtils.saveString((Activity) ads.context, "memuat_interstisial_admob", secondsAgo(3600));
        ads.interstitialAd = null;
        // At 1499 virtual seconds the refresh is not yet due; one more second reaches 1500 seconds
        // (25 minutes) and a new interstitial is loaded.
        idleFor(1499);
        assertNull(ads.interstitialAd);
        idleFor(1);
        assertNotNull(ads.interstitialAd);
    }

    @Test
    public void backShowsAllowedInterstitialAndFinishesOnDismissElseAtOnce() throws InterruptedException {
        ActivityController<Halaman> controller = readerWithAds();
        Halaman subscribed = controller.get();
        na ad = (na) subscribed.ads.interstitialAd;
        // With LANGGANAN set to true, back finishes the activity at once and the already loaded ad
        // is never shown.
        AppUtils.saveBoolean(subscribed, "LANGGANAN", true);
        pressBack(subscribed);
        assertTrue(subscribed.isFinishing());
        assertFalse(ad.isShown());
        controller.pause().stop().destroy();

        // Reset before the second reader is built, because the stored value would otherwise carry
        // over to it.
        AppUtils.saveBoolean(subscribed, "LANGGANAN", false);
        Halaman withAd = readerWithAds().get();
        ad = (na) withAd.ads.interstitialAd;
        // The banner is hidden first, so the click logged later is expected to come from the
        // interstitial's adapter.
        withAd.ads.hideBanner();
        pressBack(withAd);
        assertTrue(ad.isShown());
        assertFalse(withAd.isFinishing());
        // Showing the ad records a non-empty "menampilkan_iklan" value.
        assertFalse(AppUtils.getString(withAd, "menampilkan_iklan", "").isEmpty());
        // A click on the shown interstitial is logged with its adapter; the banner is hidden.
        new AdEventForwarder(withAd.ads).onAdClicked();
        // The click log is written off the main thread, so this polls up to 100 times at 10 ms,
        // about one second in all, until "klik" is filled.
        for (int i = 0; i < 100 && AppUtils.getString(withAd, "klik", "").isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertTrue(AppUtils.getString(withAd, "klik", "").endsWith("(Sumber: com.google.ads.mediation.AbstractAdViewAdapter; Mediasi: AdMob)"));
        // Draining the looper runs the dismissal work posted after the click, and that is what
        // finishes the reader.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(withAd.isFinishing());
    }

    @Test
    @Config(qualifiers = "land")
    public void interstitialUsesLandscapeUnitAndSubscribersGetNoAds() {
        // Saved before the reader is built, so the landscape unit read at load time is this value.
        AppUtils.saveString(RuntimeEnvironment.getApplication(), "ADMOB_INTERSTISIAL_HORISONTAL", "unit-landscape");
        AdManager ads = readerWithAds().get().ads;
        assertEquals("unit-landscape", ((na) ads.interstitialAd).adUnitId);

        Activity host = (Activity) ads.context;
        AppUtils.saveBoolean(host, "LANGGANAN", true);
        assertFalse(AppUtils.isAdsEnabled(host));
        // With ads disabled, showInterstitial must not load a replacement, so the field is still
        // null after the looper drains.
        ads.interstitialAd = null;
        ads.showInterstitial();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ads.interstitialAd);
    }

    @Test
    public void interstitialIsStaleWhenMissingOrOlderThan1440Seconds() {
        // A plain activity serves as both constructor arguments; no reader is needed for the
        // staleness check.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager ads = new AdManager(activity, activity);
        // A missing stored load time counts as stale.
        assertTrue(ads.isInterstitialStale());
        // 1200 seconds is under the 1440-second threshold, and 1500 seconds is over it.
        AppUtils.saveString(activity, "memuat_interstisial_admob", secondsAgo(1200));
        assertFalse(ads.isInterstitialStale());
        AppUtils.saveString(activity, "memuat_interstisial_admob", secondsAgo(1500));
        assertTrue(ads.isInterstitialStale());
    }

    @Test
    @Config(qualifiers = "w800dp-h1000dp-mdpi")
    public void adaptiveBannerHeightFollowsWidthBandsCapAndFloor() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager ads = new AdManager(activity, activity);
        FrameLayout container = new FrameLayout(activity);
        LinearLayout adLayout = new LinearLayout(activity);
        adLayout.addView(container);
        ads.adContainer = container;
        ads.adLayout = adLayout;
        // The request built by createAdRequest keeps a reference back to the manager that made it.
        assertSame(ads, ads.createAdRequest().manager);
        // Each pair is a container width in dp (mdpi, so pixels equal dp) and the expected
        // adaptive height; for example, 400 wide gives 63 tall and 800 wide gives 90.
        int[][] widthToHeight = {{200, 50}, {400, 63}, {500, 68}, {600, 77}, {640, 81}, {700, 87}, {800, 90}};
        for (int[] band : widthToHeight) {
            // Only the width picks the band, so a height of 1 is enough; each loadBanner call
            // reads the container's current width.
            container.layout(0, 0, band[0], 1);
            ads.loadBanner(false);
            assertEquals(band[0] + "x" + band[1], ((AdView) ads.bannerView).getAdSize().toString());
        }
        // A 300 dp screen caps the height at 45 dp; the 50 dp floor wins.
        RuntimeEnvironment.setQualifiers("+h300dp");
        ads.loadBanner(false);
        assertEquals(50, ((AdView) ads.bannerView).getAdSize().height);
    }
}
