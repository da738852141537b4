// Stand-in for Play Core's receiver of the review dialog's outcome: any result completes the task
// (the review flow never tells whether a review was left).
package review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReviewResultReceiver extends ResultReceiver {

    private final TaskCompletionSource completer;

    public ReviewResultReceiver(Handler handler, TaskCompletionSource completer) {
        super(handler);
        this.completer = completer;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        completer.trySetResult(null);
    }
}
