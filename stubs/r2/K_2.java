// Stand-in for the Google Mobile Ads SDK's internal interstitial remote side: keeps the callback.
package r2;

import android.os.RemoteException;

/** Holds the full-screen content callback of one interstitial. */
public final class K_2 {

    public s_2 callback;

    /** Keeps the callback. Declared to throw, as a remote call does. */
    public void E3(s_2 callback) throws RemoteException {
        this.callback = callback;
    }
}
