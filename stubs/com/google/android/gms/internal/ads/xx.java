// Stand-in for the Mobile Ads SDK's internal load error: a message and an error code.
package com.google.android.gms.internal.ads;

public class xx {
    public final String message;
    public final int code;

    public xx(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
