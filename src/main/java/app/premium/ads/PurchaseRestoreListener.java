/*
 * Restores subscription state from a purchase query into preferences and the screen. An OK result
 * with purchases saves details for each purchased item whose products include langganan, then
 * refreshes the subscription display. An OK result with an empty list resets the same keys to
 * false, empty strings and 0, resets the button and status text when present, and requests product
 * details again. Any other result changes nothing.
 */
package app.premium.ads;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanrera.lengkaplite.LanggananPremium;
import com.lanrera.lengkaplite.R;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import app.util.AppUtils;

import java.util.List;

public final class PurchaseRestoreListener implements PurchasesResponseListener {
    public final Activity activity;
    public final Activity context;
    public final Button button;
    public final TextView status;

    public PurchaseRestoreListener(Activity activity, Activity context, Button button, TextView status) {
        this.activity = activity;
        this.context = context;
        this.button = button;
        this.status = status;
    }

    @Override
    public final void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();

        if (responseCode == BillingClient.BillingResponseCode.OK) {
            if (!purchases.isEmpty()) {
                for (int i = 0; i < purchases.size(); i++) {
                    // Each match overwrites the same keys, so with several matches the last in
                    // list order wins; non-matching purchases leave stored values as they were.
                    if (purchases.get(i).getProducts().contains("langganan")
                            && purchases.get(i).getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        // LANGGANAN stores isAutoRenewing, so a purchased subscription that no
                        // longer renews is saved as false.
                        AppUtils.saveBoolean(activity, "LANGGANAN", purchases.get(i).isAutoRenewing());
                        AppUtils.saveString(activity, "TOKEN_LANGGANAN", purchases.get(i).getPurchaseToken());
                        AppUtils.saveLong(purchases.get(i).getPurchaseTime(), activity, "WAKTU_LANGGANAN");
                        AppUtils.saveString(activity, "ID_LANGGANAN", purchases.get(i).getOrderId());
                        LanggananPremium.updateSubscriptionState(activity, context, button, status);
                    }
                }
            } else {
                AppUtils.saveBoolean(activity, "LANGGANAN", false);
                AppUtils.saveString(activity, "TOKEN_LANGGANAN", "");
                AppUtils.saveLong(0L, activity, "WAKTU_LANGGANAN");
                AppUtils.saveString(activity, "ID_LANGGANAN", "");
                // Both the button and the status view may be null, and each is checked before use.
                if (button != null) {
                    LanggananPremium.setupPriceButton(activity, context, button);
                }
                BillingClient client = LanggananPremium.billingClient;
                if (status != null) {
                    status.setText(activity.getResources().getString(R.string.belum_aktif));
                }
                LanggananPremium.queryProductDetails(null, activity, null, false, true);
            }
        }
    }
}
