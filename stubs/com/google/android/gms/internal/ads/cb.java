// Stand-in for the Google Mobile Ads SDK's internal remote mediation listener: records the
// opened and closed events it receives.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** The remote end of a mediated interstitial. */
public class cb {

    public boolean opened;
    public boolean closed;

    /** The ad opened. Declared to throw, as a remote call does. */
    public void r() throws RemoteException {
        opened = true;
    }

    /** The ad closed. Declared to throw, as a remote call does. */
    public void a() throws RemoteException {
        closed = true;
    }
}
