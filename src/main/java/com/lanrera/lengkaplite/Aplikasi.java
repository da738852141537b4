/*
 * Runs the app's start-up steps once, in order, in onCreate. It initializes Firebase and registers
 * a listener on the Firebase Messaging instance's h_2. On API 28 and later it gives WebView a
 * separate data directory for processes other than the main one. It then sets up Google Mobile Ads
 * and the TikTok Business SDK. Exceptions from the ad and TikTok steps are caught and dropped, so
 * start-up goes on without those parts.
 */
package com.lanrera.lengkaplite;

import N2.k_2;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.webkit.WebView;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.tiktok.TikTokBusinessSdk;

import java.util.Iterator;
import java.util.List;

import l3.i_2;
import l3.m_2;

import u1.p_2;

import app.util.AppUtils;

public class Aplikasi extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();

        // The default FirebaseApp has to exist before FirebaseApp.getInstance() below can return
        // it.
        FirebaseApp.initializeApp(this);

        FirebaseMessaging messaging;
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
        }

        messaging.getClass();

        // A listener made from executor i_2.a, continuation p_2(19) and a new result task is
        // attached to the messaging instance's h_2 task, and then p() is called on that task.
        p_2 continuation = new p_2(19);
        m_2 setupTask = messaging.h_2;
        setupTask.getClass();
        k_2 executor = i_2.a;
        m_2 resultTask = new m_2();

        l3.k_2 listener = new l3.k_2(executor, continuation, resultTask);
        setupTask.b.c(listener);

        setupTask.p();

        // From API 28, WebView does not allow processes to share a data directory, so any process
        // not named after the package gets its own suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ActivityManager manager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
            List<RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
            Iterator iterator = processes.iterator();

            String processName;
            // Finds this process's name by matching its pid; if no entry matches, processName
            // stays null.
            while (true) {
                if (!iterator.hasNext()) {
                    processName = null;
                    break;
                }

                RunningAppProcessInfo info = (RunningAppProcessInfo) iterator.next();
                if (info.pid == Process.myPid()) {
                    processName = info.processName;
                    break;
                }
            }

            if (!this.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        // The app id from preferences is placed in the meta-data before MobileAds.initialize is
        // called. The package manager hands out a copy, so the meta-data is then set on the
        // application's own info, which MobileAds reads. Any failure here simply skips ad setup.
        if (AppUtils.isAdsEnabled(this)) {
            try {
                ApplicationInfo appInfo = getPackageManager().getApplicationInfo("com.lanrera.lengkaplite", PackageManager.GET_META_DATA);
                appInfo.metaData.putString("com.google.android.gms.ads.APPLICATION_ID", AppUtils.getPrefs(this).getString("ADMOB_ID_APLIKASI", "ca-app-pub-0000000000000000~0000000000"));
                getApplicationInfo().metaData = appInfo.metaData;
                MobileAds.initialize(this);
            } catch (Exception ex) {
            }
        }

        try {
            // Any exception from TikTok SDK setup is caught here so that it cannot stop the
            // application from starting.
            final TikTokBusinessSdk.TTConfig ttConfig = new TikTokBusinessSdk.TTConfig(getApplicationContext())
                    .setAppId("com.lanrera.lengkaplite")
                    .setTTAppId("YOUR_TIKTOK_APP_ID")
                    .enableAutoIapTrack();

            TikTokBusinessSdk.initializeSdk(ttConfig);
            TikTokBusinessSdk.startTrack();
        } catch (Exception ex) {
        }
    }
}
