package com.google.android.gms.internal.measurement;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.premium.ads.DatabaseHelper;

import review.ReviewManagerImpl;

/**
 * A value and its helper. For a screen, helper is its DatabaseHelper and value the database the
 * screen opens from it. For a review client, value is the client and helper a main-thread Handler.
 */
public final class Holder {
    public Object value;
    public Object helper;

    public Holder(AppCompatActivity activity) {
        this.helper = new DatabaseHelper(activity);
    }

    public Holder(ReviewManagerImpl reviewClient) {
        this.value = reviewClient;
        this.helper = new Handler(Looper.getMainLooper());
    }
}
