// Stand-in for the Google Mobile Ads SDK's internal logger: writes to android.util.Log.
package v2;

import android.util.Log;

/** Ad SDK logging. */
public final class i_2 {

    private i_2() {
    }

    /** Logs a warning with its cause. */
    public static void k(String message, Throwable cause) {
        Log.w("Ads", message, cause);
    }
}
