// Stand-in for the Google Mobile Ads SDK's precondition checks.
package app.common;

import android.os.Looper;

/** State checks that throw IllegalStateException with the given message. */
public final class Preconditions {

    private Preconditions() {
    }

    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
