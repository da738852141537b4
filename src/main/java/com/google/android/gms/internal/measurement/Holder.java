package com.google.android.gms.internal.measurement;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.premium.ads.DatabaseHelper;

import review.ReviewManagerImpl;

/**
 * A two-field holder. For a screen, c is its DatabaseHelper and b the database the screen opens
 * from it. For a review client, b is the client and c a main-thread Handler.
 */
public final class J1_2 {
    public Object b;
    public Object c;

    public J1_2(AppCompatActivity activity) {
        this.c = new DatabaseHelper(activity);
    }

    public J1_2(ReviewManagerImpl reviewClient) {
        this.b = reviewClient;
        this.c = new Handler(Looper.getMainLooper());
    }
}
