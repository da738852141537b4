// Stand-in for Firebase's push-messaging client: one instance per FirebaseApp. Its setup task h_2
// is complete as soon as the instance exists; continuations queued on it run when it is flushed.
// No token is fetched and no message arrives here.
package com.google.firebase.messaging;

import com.google.firebase.FirebaseApp;

import l3.m_2;

public final class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private final FirebaseApp app;

    /** Setup task, completed with this instance. */
    public final m_2 h_2 = new m_2();

    private FirebaseMessaging(FirebaseApp app) {
        this.app = app;
        h_2.setResult(this);
    }

    public static synchronized FirebaseMessaging getInstance(FirebaseApp app) {
        if (app == null) {
            throw new NullPointerException("FirebaseApp is null");
        }
        if (instance == null || instance.app != app) {
            instance = new FirebaseMessaging(app);
        }
        return instance;
    }
}
