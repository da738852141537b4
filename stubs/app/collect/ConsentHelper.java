// Stand-in for the consent (UMP) SDK's process-wide helper: holds the consent state, a factory
// for ConsentInformation and the main-thread executor.
package app.collect;

import android.content.Context;

/** One per process; consent is granted once it has been requested. */
public final class ConsentHelper {

    private static ConsentHelper instance;

    public final ConsentFactory factory;
    public final ConsentExecutor executor;
    private volatile boolean consentGranted;

    private ConsentHelper() {
        this.factory = new ConsentFactory(this);
        this.executor = new ConsentExecutor();
    }

    /** The context is not needed by this stand-in; the helper is the same for every caller. */
    public static synchronized ConsentHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentHelper();
        }
        return instance;
    }

    /** Records that the user's consent was obtained. */
    public void grantConsent() {
        consentGranted = true;
    }

    public boolean isConsentGranted() {
        return consentGranted;
    }
}
