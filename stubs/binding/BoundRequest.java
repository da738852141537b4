// Stand-in for Play Core's request posted on a binder's handler: runs the request; if it throws,
// both tasks fail with that error.
package binding;

import com.google.android.gms.tasks.TaskCompletionSource;

import review.ReviewCallbackTask;

public final class BoundRequest implements Runnable {

    public final ServiceBinder binder;
    private final TaskCompletionSource pending;
    private final TaskCompletionSource completer;
    private final ReviewCallbackTask request;

    public BoundRequest(ServiceBinder binder, TaskCompletionSource pending, TaskCompletionSource completer, ReviewCallbackTask request) {
        this.binder = binder;
        this.pending = pending;
        this.completer = completer;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            request.run();
        } catch (RuntimeException e) {
            pending.trySetException(e);
            completer.trySetException(e);
        }
    }
}
