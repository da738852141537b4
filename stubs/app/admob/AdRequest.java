// Stand-in for the Google Mobile Ads SDK's ad request: the network extras it was built with.
package app.admob;

import android.os.Bundle;

import app.builders.AdRequestBuilder;

/** One ad request. */
public final class AdRequest {

    /** The network extras added on the builder (empty when none). */
    public final Bundle networkExtras;

    public AdRequest(AdRequestBuilder builder) {
        this.networkExtras = new Bundle(builder.networkExtras);
    }
}
