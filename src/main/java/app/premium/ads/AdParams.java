/*
 * Immutable holder pairing an AdManager with a banner flag and an interstitial flag, all fixed at
 * construction.
 */
package app.premium.ads;

public final class AdParams {
    public final AdManager owner;
    public final boolean showBanner;
    public final boolean showInterstitial;
    
    public AdParams(AdManager owner, boolean showBanner, boolean showInterstitial) {
        this.owner = owner;
        this.showBanner = showBanner;
        this.showInterstitial = showInterstitial;
    }
}
