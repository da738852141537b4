// Stand-in for the consent (UMP) SDK's consent information: whether ads may be requested.
package app.collect;

/** The consent state as the app sees it. */
public final class ConsentInformation {

    public final Object lock = new Object();
    /** Set (under lock) by the caller when it starts a consent update. */
    public boolean requested;
    public final ConsentHelper helper;

    ConsentInformation(ConsentHelper helper) {
        this.helper = helper;
    }

    /** True once consent has been granted on the helper. */
    public boolean canRequestAds() {
        return helper.isConsentGranted();
    }
}
