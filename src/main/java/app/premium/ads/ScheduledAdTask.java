/*
 * Deferred action posted on AdManager's handler. Type 0 reloads the interstitial only when the
 * saved load time counts as stale; any other type rebuilds the banner without the collapsible
 * extra.
 */
package app.premium.ads;

public final class ScheduledAdTask implements Runnable {
    public final AdManager manager;
    public final int type;

    public ScheduledAdTask(AdManager manager, int type) {
        this.type = type;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                if (manager.isInterstitialStale()) {
                    manager.showInterstitial();
                }
                break;
            default:
                manager.loadBanner(false);
                break;
        }
    }
}
