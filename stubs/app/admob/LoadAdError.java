// Stand-in for the Google Mobile Ads SDK's load error: a code and a message.
package app.admob;

/** Why an ad did not load. */
public final class LoadAdError {

    /** The request itself was invalid (e.g. no ad unit id). */
    public static final int INVALID_REQUEST = 1;

    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError(" + code + ", " + message + ")";
    }
}
