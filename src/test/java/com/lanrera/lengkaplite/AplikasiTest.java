/*
 * Runs the application's onCreate under Robolectric and checks which services it starts: the
 * Firebase messaging setup chain, mobile ads initialized with the stored app id, TikTok tracking,
 * and a WebView data directory suffix that is set only outside the main process. Before each test
 * the mobile-ads client, the TikTok config and the WebViewFactory suffix are reset, because they
 * are static and would otherwise carry state from one test to the next.
 */
package com.lanrera.lengkaplite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.os.Process;

import app.mobileads.MobileAdsController;
import app.util.AppUtils;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.tiktok.TikTokBusinessSdk;

import java.util.List;

import l3.m_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AplikasiTest {

    private final Aplikasi app = (Aplikasi) RuntimeEnvironment.getApplication();

    /**
     * WebViewFactory is a hidden platform class, so it is reached by name and through reflection.
     */
    private static Class<?> webViewFactory() throws Exception {
        return Class.forName("android.webkit.WebViewFactory");
    }

    @Before
    public void resetServices() throws Exception {
        MobileAdsController.getInstance().client = null;
        TikTokBusinessSdk.config = null;
        TikTokBusinessSdk.trackingStarted = false;
        ReflectionHelpers.setStaticField(webViewFactory(), "sDataDirectorySuffix", null);
    }

    @Test
    public void startRunsFirebaseChainMobileAdsAndTikTokInMainProcess() throws Exception {
        // One flush has already happened before the explicit onCreate below, so the count rises
        // from 1 to 2.
        m_2 setup = FirebaseMessaging.getInstance(FirebaseApp.getInstance()).h_2;
        assertEquals(1, setup.b.flushed);
        // Must be saved before onCreate, which reads it to initialize ads.
        AppUtils.saveString(app, "ADMOB_ID_APLIKASI", "ca-app-pub-1~2");

        app.onCreate();

        assertEquals(2, setup.b.flushed);
        // The stored app id reaches ad initialization.
        assertEquals("ca-app-pub-1~2", MobileAdsController.getInstance().client.appId);
        assertTrue(TikTokBusinessSdk.trackingStarted);
        assertEquals("com.lanrera.lengkaplite", TikTokBusinessSdk.config.appId);
        // In the main process no suffix is set.
        assertNull(ReflectionHelpers.callStaticMethod(webViewFactory(), "getDataDirectorySuffix"));
    }

    @Test
    public void subscribedUserGetsNoMobileAdsAndOtherProcessGetsWebViewSuffix() throws Exception {
        // commit() writes synchronously, so onCreate sees LANGGANAN as true.
        AppUtils.getPrefs(app).edit().putBoolean("LANGGANAN", true).commit();
        String pushProcess = app.getPackageName() + ":push";
        // Reports the current pid under a ":push" process name, so the application sees itself as
        // running outside the main process.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(List.of(new RunningAppProcessInfo(pushProcess, Process.myPid(), null)));

        app.onCreate();

        assertNull(MobileAdsController.getInstance().client);
        assertEquals(pushProcess, ReflectionHelpers.callStaticMethod(webViewFactory(), "getDataDirectorySuffix"));
        // TikTok tracking starts whatever LANGGANAN holds.
        assertTrue(TikTokBusinessSdk.trackingStarted);
    }
}
