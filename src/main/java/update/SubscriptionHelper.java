package update;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import app.premium.ads.AppUpdateListener;
import appupdate.UpdateManager;
import core.InstallProgressListener;

/**
 * In-app update for the home screen: asks the update manager for update info, hands it to
 * AppUpdateListener, and completes an update once it has been downloaded.
 */
public final class SubscriptionHelper {
    public final Activity activity;
    public final Object updateManager;
    public final Object installListener;

    public SubscriptionHelper(Activity activity, Context context) {
        this.activity = activity;
        UpdateManager manager = new UpdateManager(context);
        this.updateManager = manager;
        // Install status 11 is a downloaded update.
        InstallProgressListener listener = status -> {
            if (status == 11) {
                clearPending(null);
            }
        };
        this.installListener = listener;
        manager.listeners.register(listener);
    }

    public void checkForUpdate() {
        ((UpdateManager) updateManager).getUpdateInfo().addOnSuccessListener(new AppUpdateListener(this, 0));
    }

    /**
     * Installs the downloaded update. Every caller passes null: nothing else is needed for it.
     */
    public void clearPending(Object pending) {
        ((UpdateManager) updateManager).completeUpdate();
    }

    public void showNotice(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
