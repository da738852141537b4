/*
 * Covers the home screen's banner: loading after consent, retrying after a failure with a backoff
 * capped at 128 seconds, pause, resume and destroy following the activity lifecycle, the hide-ads
 * dialog, and logging of banner clicks. It also checks that a status task run at start replaces
 * the list items and records a timestamp. Delays are advanced on the main looper's virtual clock,
 * while work done off the main thread is awaited with real sleeps through waitFor.
 */
package com.lanrera.lengkaplite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.admob.AdView;
import app.admob.LoadAdError;
import app.collect.ConsentHelper;
import app.premium.ads.AdManager;
import app.premium.ads.BannerAdListener;
import app.util.AppUtils;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeAdsTest {

    /**
     * Takes milliseconds, unlike the seconds helper in AdManagerTest.
     */
    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Idling 5000 ms lets the delayed banner load run before the caller inspects it.
     */
    static HalamanUtama homeWithBanner() {
        HalamanUtama home = Robolectric.buildActivity(HalamanUtama.class).setup().get();
        idleFor(5000);
        return home;
    }

    /**
     * Up to 300 rounds of a 10 ms real sleep followed by a looper drain, about three seconds in
     * all, then fails if the condition is still false.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Needs an exact text match, unlike shows in HalamanUtamaTest; returns the first match found
     * depth first, or null.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Every button clicked this way is expected to dismiss its dialog.
     */
    static void clickDialogButton(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        withText(dialog.getWindow().getDecorView(), text).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bannerLoadsAfterConsentRetriesAfterFailureAndFollowsLifecycle() throws Exception {
        // Clears the ConsentHelper singleton through reflection, so consent runs afresh for this
        // activity.
        Field instance = ConsentHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        ActivityController<HalamanUtama> controller = Robolectric.buildActivity(HalamanUtama.class).setup();
        AdManager ads = controller.get().banner;
        FrameLayout container = controller.get().findViewById(R.id.fl_adplaceholder);
        // Nothing loads until the delay has passed.
        assertNull(ads.bannerView);
        idleFor(5000);
        AdView first = (AdView) ads.bannerView;
        assertSame(first, container.getChildAt(0));
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.fl_adview).getVisibility());

        // A failure destroys the current banner at once, and the first retry comes two seconds
        // later: still null after 1000 ms, present after another 1000 ms.
        new BannerAdListener(ads).onAdFailedToLoad(new LoadAdError(LoadAdError.INVALID_REQUEST, "no fill"));
        assertTrue(first.isDestroyed());
        idleFor(1000);
        assertNull(ads.bannerView);
        idleFor(1000);
        AdView retried = (AdView) ads.bannerView;
        assertNotSame(first, retried);
        assertSame(retried, container.getChildAt(0));

        // Pause and resume are passed on to the banner view.
        controller.pause();
        assertTrue(retried.isPaused());
        controller.resume();
        assertFalse(retried.isPaused());
        controller.pause().stop().destroy();
        assertTrue(retried.isDestroyed());
    }

    @Test
    public void bannerRetryBackoffIsCappedAt128Seconds() {
        AdManager ads = homeWithBanner().banner;
        // With retryCount at 9 the doubling delay would pass 128 seconds, so the cap applies and
        // the retry appears between 127 and 128 seconds.
        ads.retryCount = 9;
        new BannerAdListener(ads).onAdFailedToLoad(new LoadAdError(LoadAdError.INVALID_REQUEST, "no fill"));
        idleFor(127_000);
        assertNull(ads.bannerView);
        idleFor(1000);
        assertNotNull(ads.bannerView);
    }

    @Test
    public void removeAdsDialogHidesBannerOrOpensPremium() {
        HalamanUtama home = homeWithBanner();
        FrameLayout container = home.findViewById(R.id.fl_adplaceholder);
        // "Sembunyikan" removes and drops the banner and hides both containers; the second
        // dialog's "Langganan Premium" opens the premium screen.
        home.findViewById(R.id.remove_iklan).performClick();
        clickDialogButton("Sembunyikan");
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.fl_adview).getVisibility());
        assertNull(home.banner.bannerView);

        home.findViewById(R.id.remove_iklan).performClick();
        clickDialogButton("Langganan Premium");
        assertEquals(LanggananPremium.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void statusTaskRecordsEventAndRefreshesListAndBannerClickIsLogged() throws Exception {
        // Only created, so the item read next is the initial one, from before the status task runs
        // on start.
        ActivityController<HalamanUtama> controller = Robolectric.buildActivity(HalamanUtama.class).create();
        HalamanUtama home = controller.get();
        Object loaded = home.items.get(0);
        controller.start().postCreate(null).resume().visible();
        // The status task swaps in a new first item off the main thread, so this polls until the
        // object changes.
        waitFor(() -> home.items.get(0) != loaded);
        assertEquals(5, home.items.size());
        // The stored status is a "yyyy-MM-dd HH:mm:ss" timestamp.
        assertTrue(AppUtils.getString(home, "status", "").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        idleFor(5000);
        // Click logging also runs off the main thread, hence the wait before the check.
        new BannerAdListener(home.banner).onAdClicked();
        waitFor(() -> !AppUtils.getString(home, "klik", "").isEmpty());
        assertTrue(AppUtils.getString(home, "klik", "")
                .endsWith(" Iklan Banner (Sumber: com.google.ads.mediation.AbstractAdViewAdapter; Mediasi: AdMob)"));
    }
}
