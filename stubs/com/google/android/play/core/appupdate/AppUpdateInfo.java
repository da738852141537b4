// Stand-in for Play Core's update info: availability, install status, and the pending intent that
// starts the update flow (c); d marks that intent as used.
package com.google.android.play.core.appupdate;

import android.app.PendingIntent;

public final class AppUpdateInfo {

    private final int updateAvailability;
    private final int installStatus;
    public PendingIntent c;
    public boolean d;

    public AppUpdateInfo(int updateAvailability, int installStatus, PendingIntent c) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
        this.c = c;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public int installStatus() {
        return installStatus;
    }
}
