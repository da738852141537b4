// Stand-in for a Google Mobile Ads SDK internal type that AdManager.createAdRequest checks for.
package app.containers;

/** Ad container settings of a request; carries nothing here. */
public final class AdContainerConfig {
}
