// Stand-in for the consent (UMP) SDK's consent update task: grants consent, then reports success.
package app.tasks;

import android.app.Activity;

import app.collect.ConsentHelper;
import app.handlers.ConsentErrorHandler;
import app.options.ConsentOptions;
import app.premium.ads.AdScheduler;

/** One consent update. There is no form to show here: the request is granted. */
public final class ConsentTask implements Runnable {

    public final ConsentHelper helper;
    public final Activity activity;
    public final ConsentOptions options;
    public final AdScheduler onSuccess;
    public final ConsentErrorHandler onError;
    /** The caller's number and flag, kept as given. */
    public final int kind;
    public final boolean flag;

    public ConsentTask(ConsentHelper helper, Activity activity, ConsentOptions options, AdScheduler onSuccess,
                       ConsentErrorHandler onError, int kind, boolean flag) {
        this.helper = helper;
        this.activity = activity;
        this.options = options;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        helper.grantConsent();
        onSuccess.schedule();
    }
}
