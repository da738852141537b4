package app.tracking;

import android.app.Activity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.util.AppUtils;
import search.ToolbarCallback;

/**
 * Records an app event (the status check at start, an ad click) in the preferences: under the
 * event's name, its time and detail. Runs on its own thread; with a callback, the home list is
 * refreshed on the UI thread afterwards.
 */
public final class ClickLogTask implements Runnable {
    public final String event;
    public final Activity activity;
    public final String detail;
    public final ToolbarCallback callback;

    public ClickLogTask(String event, Activity activity, String detail, ToolbarCallback callback) {
        this.event = event;
        this.activity = activity;
        this.detail = detail;
        this.callback = callback;
    }

    @Override
    public void run() {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());
        AppUtils.saveString(activity, event, detail == null ? time : time + " " + detail);
        if (callback != null) {
            activity.runOnUiThread(() -> callback.onQueryChanged(""));
        }
    }
}
