// Stand-in for the Google Mobile Ads SDK's ad request builder: collects network extras.
package app.builders;

import android.os.Bundle;

/** Builds an AdRequest. */
public final class AdRequestBuilder {

    /** The number the caller passes; kept as given. */
    public final int kind;
    public final Bundle networkExtras = new Bundle();

    public AdRequestBuilder(int kind) {
        this.kind = kind;
    }

    public AdRequestBuilder addNetworkExtras(Bundle extras) {
        networkExtras.putAll(extras);
        return this;
    }
}
