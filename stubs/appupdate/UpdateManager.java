// Stand-in for Play Core's in-app update manager. No Play Store is installed here, so every
// request fails with install error -9 (Play Store not found) and no install progress ever arrives.
package appupdate;

import android.content.Context;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.appupdate.AppUpdateInfo;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import core.InstallProgressListener;
import failure.StatusException;

public final class UpdateManager {

    /** InstallErrorCode.ERROR_PLAY_STORE_NOT_FOUND. */
    private static final int PLAY_STORE_NOT_FOUND = -9;

    public final Listeners listeners = new Listeners();

    public UpdateManager(Context context) {
        Objects.requireNonNull(context, "context");
    }

    public Task<AppUpdateInfo> getUpdateInfo() {
        return Tasks.forException(unavailable());
    }

    public Task<Void> completeUpdate() {
        return Tasks.forException(unavailable());
    }

    private static StatusException unavailable() {
        return new StatusException(new Status(PLAY_STORE_NOT_FOUND, "Install Error(" + PLAY_STORE_NOT_FOUND
                + "): The Play Store app is either not installed or not the official version.", null));
    }

    /** The registered install listeners. */
    public static final class Listeners {

        private final Set<InstallProgressListener> registered = new LinkedHashSet<>();

        public synchronized void register(InstallProgressListener listener) {
            registered.add(listener);
        }

        public synchronized void unregister(InstallProgressListener listener) {
            registered.remove(listener);
        }
    }
}
