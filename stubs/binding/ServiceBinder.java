// Stand-in for Play Core's connection to a Play Store service: keeps the handler its requests run
// on. No Play Store service can be bound here, so the review client never makes one.
package binding;

import android.os.Handler;

public final class ServiceBinder {

    private final Handler handler;

    public ServiceBinder(Handler handler) {
        this.handler = handler;
    }

    public Handler getHandler() {
        return handler;
    }
}
