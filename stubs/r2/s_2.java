// Stand-in for the Google Mobile Ads SDK's internal wrapper of a full-screen content callback.
package r2;

import app.admob.FullScreenContentCallback;

/** Wraps a FullScreenContentCallback for K_2. */
public final class s_2 {

    public final FullScreenContentCallback callback;

    public s_2(FullScreenContentCallback callback) {
        this.callback = callback;
    }
}
