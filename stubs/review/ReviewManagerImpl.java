// Stand-in for Play Core's review client. No Play Store review service can be bound here, so
// binder is null and callers take their "not installed" branch.
package review;

import android.content.Context;

import binding.ServiceBinder;
import logging.PlayLog;

public final class ReviewManagerImpl {

    public static final PlayLog LOG = new PlayLog("ReviewService");

    public final String packageName;
    public final ServiceBinder binder;

    public ReviewManagerImpl(Context context) {
        this.packageName = context.getPackageName();
        this.binder = null;
    }
}
