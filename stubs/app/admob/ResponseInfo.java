// Stand-in for the Google Mobile Ads SDK's response info: which adapter served the ad.
package app.admob;

/** Describes a served ad. */
public final class ResponseInfo {

    public final AdapterResponseInfo loadedAdapterResponseInfo;

    public ResponseInfo(AdapterResponseInfo loadedAdapterResponseInfo) {
        this.loadedAdapterResponseInfo = loadedAdapterResponseInfo;
    }
}
