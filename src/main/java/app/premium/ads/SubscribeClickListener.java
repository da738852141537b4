/*
 * Click handler for the subscribe button. It asks LanggananPremium for product details, passing
 * the button and both activities with both flags false.
 */
package app.premium.ads;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.lanrera.lengkaplite.LanggananPremium;

public final class SubscribeClickListener implements View.OnClickListener {

    public final Button button;
    public final Activity activity;
    public final Activity context;

    public SubscribeClickListener(Activity activity, Activity context, Button button) {
        this.activity = activity;
        this.context = context;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        LanggananPremium.queryProductDetails(button, activity, context, false, false);
    }
}
