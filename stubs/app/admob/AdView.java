// Stand-in for the Google Mobile Ads SDK's banner view (see AdViewBase for its behaviour).
package app.admob;

import android.content.Context;

/** The banner view the app creates. */
public final class AdView extends AdViewBase {

    public AdView(Context context) {
        super(context);
    }
}
