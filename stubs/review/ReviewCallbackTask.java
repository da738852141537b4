// Stand-in for Play Core's review request sent to the Play Store over a binder. No review service
// exists here to answer it, so running it fails both tasks with review error -1.
package review;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Locale;

import errors.ReviewErrors;
import failure.StatusException;

public final class ReviewCallbackTask implements Runnable {

    public final ReviewManagerImpl client;
    private final TaskCompletionSource pending;
    private final TaskCompletionSource completer;

    public ReviewCallbackTask(ReviewManagerImpl client, TaskCompletionSource pending, TaskCompletionSource completer) {
        this.client = client;
        this.pending = pending;
        this.completer = completer;
    }

    @Override
    public void run() {
        String text = ReviewErrors.messages.containsKey(-1) ? ReviewErrors.messages.get(-1) : "";
        String message = String.format(Locale.getDefault(), "Review Error(%d): %s", -1, text);
        StatusException error = new StatusException(new Status(-1, message, null));
        pending.trySetException(error);
        completer.trySetException(error);
    }
}
