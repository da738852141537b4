// Stand-in for the Mobile Ads SDK's internal ad loader: it keeps the last failure (m1) or the last
// result (o1) it is given.
package com.google.android.gms.internal.ads;

import app.callbacks.LoadResult;

public class tj {
    public xx lastError;
    public LoadResult lastResult;

    public synchronized void m1(xx error) {
        lastError = error;
    }

    public synchronized void o1(LoadResult result) {
        lastResult = result;
    }
}
