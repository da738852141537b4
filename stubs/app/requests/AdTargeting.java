// Stand-in for a Google Mobile Ads SDK internal type that AdManager.createAdRequest checks for.
package app.requests;

/** Targeting of a request; carries nothing here. */
public final class AdTargeting {
}
