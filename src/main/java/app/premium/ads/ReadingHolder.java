package app.premium.ads;

import update.UpdateCallback;

/**
 * Only carries the UpdateCallback it was built with. It has no behaviour of its own.
 */
public final class ReadingHolder {
    public final UpdateCallback callback;
    
    public ReadingHolder(UpdateCallback callback) {
        this.callback = callback;
    }
}
