// Stand-in for a Google Mobile Ads SDK internal request object that AdManager.createAdRequest makes.
package app.requests;

import app.premium.ads.AdManager;

/** A request made from an AdManager. */
public final class AdRequestFactory {

    public final AdManager manager;

    public AdRequestFactory(AdManager manager) {
        this.manager = manager;
    }
}
