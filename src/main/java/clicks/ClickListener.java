package clicks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanrera.lengkaplite.R;

import actions.DialogAction;

import app.premium.ads.AdManager;
import app.util.AppUtils;

/**
 * Click handler for several screens; kind selects the action and target what it acts on.
 * 5 and 6: a search view opened on the reader (5) or home (6) screen, so the toolbar title hides
 * until the search closes. 7: the remove-ads button of an AdManager. 8: the premium screen's back
 * arrow. 9: "kelola pembayaran", the store's page for managing the subscription.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 5:
            case 6: {
                ((Activity) target).findViewById(R.id.halaman_utama_custom_toolbar_text).setVisibility(View.GONE);
            } break;

            case 7: {
                // The second button hides the banner (action 0), the main one opens the premium
                // screen (action 1).
                AdManager manager = (AdManager) target;
                AppUtils.showDialog((Activity) manager.context,
                        "Hilangkan iklan selamanya dengan berlangganan premium, atau sembunyikan iklan ini untuk sementara.",
                        4, "Sembunyikan", "Langganan Premium", new DialogAction(manager, 7));
            } break;

            case 8: {
                ((Activity) target).finish();
            } break;

            default: {
                Activity activity = (Activity) target;
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "https://play.google.com/store/account/subscriptions?sku=langganan&package=" + activity.getPackageName())));
            }
        }
    }
}
