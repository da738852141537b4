// Stand-in for the Google Mobile Ads SDK's process-wide controller: its client exists once
// MobileAds.initialize has run.
package app.mobileads;

import android.os.RemoteException;

/** One per process. */
public final class MobileAdsController {

    private static final MobileAdsController INSTANCE = new MobileAdsController();

    public final Object lock = new Object();
    /** Null until MobileAds.initialize; read and written under lock. */
    public Client client;

    private MobileAdsController() {
    }

    public static MobileAdsController getInstance() {
        return INSTANCE;
    }

    /** The initialised ads client; it records its app id and the app-wide mute state. */
    public static final class Client {
        public final String appId;
        private boolean appMuted;

        public Client(String appId) {
            this.appId = appId;
        }

        /** Declared to throw, as a remote call does. */
        public void setAppMuted(boolean muted) throws RemoteException {
            this.appMuted = muted;
        }

        public boolean isAppMuted() {
            return appMuted;
        }
    }
}
