/*
 * Static one-call wrappers over newer platform APIs: notification channels, job constraints,
 * receiver registration with an export flag, and canvas clip-out. Each wrapper passes its
 * arguments straight through, so the caller must already run on a level where the call exists.
 * That is API 26 for channels, the job constraints and clipOutRect, and API 33 for
 * Context.RECEIVER_EXPORTED.
 */
package app.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.RectF;

import app.receiver.BroadcastHandler;

public abstract class ApiCompat {

    public static void enableChannelVibration(NotificationChannel notificationchannel)
    {
        notificationchannel.enableVibration(true);
    }

    public static void requireStorageNotLow(android.app.job.JobInfo.Builder builder, boolean flag)
    {
        builder.setRequiresStorageNotLow(flag);
    }

    /**
     * Name and importance take effect only once the channel is registered with
     * NotificationManager; the returned object is not registered yet.
     */
    public static NotificationChannel createNotificationChannel()
    {
        // Once the channel exists, the system keeps the user's settings for this id.
        return new NotificationChannel("com.lanrera.lengkaplite.SALURAN_NOTIFIKASI", "Pemberitahuan", NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * Returns null while no channel with this id has been created.
     */
    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationmanager)
    {
        return notificationmanager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createAvailabilityChannel(String s)
    {
        // The id matches the one getAvailabilityChannel looks up.
        return new NotificationChannel("com.google.android.gms.availability", s, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void doNothing()
    {
    }

    public static void enableChannelBadge(NotificationChannel notificationchannel)
    {
        notificationchannel.setShowBadge(true);
    }

    public static void requireBatteryNotLow(android.app.job.JobInfo.Builder builder, boolean flag)
    {
        builder.setRequiresBatteryNotLow(flag);
    }

    public static void registerExportedReceiver(Context context, BroadcastHandler receiver, IntentFilter intentfilter)
    {
        // Exported, so other apps can deliver broadcasts to this receiver.
        context.registerReceiver(receiver, intentfilter, Context.RECEIVER_EXPORTED);
    }

    /**
     * Drawing after this call skips the area inside rectf until the canvas clip is restored.
     */
    public static void clipOutCanvasRect(Canvas canvas, RectF rectf)
    {
        canvas.clipOutRect(rectf);
    }
}
