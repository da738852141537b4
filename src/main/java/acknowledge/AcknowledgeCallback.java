/*
 * Handles the billing library's reply to a purchase acknowledgement. On an OK reply it writes four
 * subscription entries to the app preferences through AppUtils: the flag, the purchase token, the
 * purchase time and the order id. It then looks up the premium screen's action button and status
 * text and passes them to LanggananPremium.updateSubscriptionState.
 */
package acknowledge;

import android.widget.Button;
import android.widget.TextView;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.lanrera.lengkaplite.LanggananPremium;
import com.lanrera.lengkaplite.R;

import app.util.AppUtils;

/**
 * Completes an acknowledged purchase: once the store answers OK the subscription is stored as
 * PurchaseRestoreListener stores it, and the premium screen shows the new state.
 */
public final class AcknowledgeCallback implements AcknowledgePurchaseResponseListener {
    public final LanggananPremium activity;
    public final int kind;
    public final Purchase purchase;

    public AcknowledgeCallback(LanggananPremium activity, int kind, Purchase purchase) {
        this.activity = activity;
        this.kind = kind;
        this.purchase = purchase;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Any other response code leaves both the preferences and the screen as they were.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // AppUtils.isAdsEnabled reads this flag, so setting it to true turns ads off.
            AppUtils.saveBoolean(activity, "LANGGANAN", true);
            AppUtils.saveString(activity, "TOKEN_LANGGANAN", purchase.getPurchaseToken());
            AppUtils.saveLong(purchase.getPurchaseTime(), activity, "WAKTU_LANGGANAN");
            AppUtils.saveString(activity, "ID_LANGGANAN", purchase.getOrderId());
            // The views come from the activity, so it must still show the premium layout when this
            // reply arrives.
            Button button = activity.findViewById(R.id.langganan_premium_action_button);
            TextView status = activity.findViewById(R.id.langganan_premium_textView_is);
            LanggananPremium.updateSubscriptionState(activity, activity, button, status);
        }
    }
}
