package app.premium.ads;

import update.SubscriptionHelper;

/**
 * Only carries the SubscriptionHelper it was built with. It has no behaviour of its own.
 */
public final class ReadingHolder {
    public final SubscriptionHelper callback;
    
    public ReadingHolder(SubscriptionHelper callback) {
        this.callback = callback;
    }
}
