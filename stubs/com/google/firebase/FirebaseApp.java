// Stand-in for Firebase's app object: one default app per process, made by initializeApp and
// handed out by getInstance. No options are read and nothing is sent anywhere.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {

    private static FirebaseApp defaultApp;

    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    /** Makes the default app for this context (or returns the one already made for it). */
    public static synchronized FirebaseApp initializeApp(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }
        if (defaultApp == null || defaultApp.context != appContext) {
            defaultApp = new FirebaseApp(appContext);
        }
        return defaultApp;
    }

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process."
                    + " Call FirebaseApp.initializeApp(Context) first.");
        }
        return defaultApp;
    }
}
