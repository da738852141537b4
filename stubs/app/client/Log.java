// Stand-in for the Google Mobile Ads SDK's client logger: writes to android.util.Log.
package app.client;

/** Ad SDK logging. */
public final class Log {

    private static final String TAG = "Ads";

    private Log() {
    }

    /** Logs a problem that the SDK recovers from. */
    public static void report(String message, Throwable cause) {
        android.util.Log.w(TAG, message, cause);
    }

    public static void debug(String message) {
        android.util.Log.d(TAG, message);
    }

    public static void error(String message, Throwable cause) {
        android.util.Log.e(TAG, message, cause);
    }
}
