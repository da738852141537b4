// Stand-in for the consent (UMP) SDK's executor: runs tasks on the main thread.
package app.collect;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Posts each task to the main looper. */
public final class ConsentExecutor implements Executor {

    @Override
    public void execute(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
