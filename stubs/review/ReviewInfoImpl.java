// Stand-in for Play Core's review info: the Play Store's confirmation intent for the review
// dialog, and whether the dialog is to be skipped. Only a Play Store would make one.
package review;

import android.app.PendingIntent;

import com.google.android.play.core.review.ReviewInfo;

public final class ReviewInfoImpl extends ReviewInfo {

    public final PendingIntent confirmationIntent;
    public final boolean skipFlow;

    public ReviewInfoImpl(PendingIntent confirmationIntent, boolean skipFlow) {
        this.confirmationIntent = confirmationIntent;
        this.skipFlow = skipFlow;
    }
}
