// Stand-in for the Pangle SDK adapter's native ad: it holds the callback ad events go to.
package app.nativead;

import app.adevents.AdEventCallback;

public class NativeAdController {
    public AdEventCallback eventCallback;
}
