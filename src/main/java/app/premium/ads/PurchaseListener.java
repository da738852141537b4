/*
 * Acknowledges purchases reported by the billing library through two paths. On a purchase update,
 * every purchase in an OK result goes to LanggananPremium.acknowledgePurchase, whatever its state.
 * On a purchase query, only purchases in the PURCHASED state that are not yet acknowledged are
 * passed on. Results other than OK are ignored on both paths.
 */
package app.premium.ads;

import androidx.annotation.NonNull;

import com.lanrera.lengkaplite.LanggananPremium;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public final class PurchaseListener implements PurchasesUpdatedListener, PurchasesResponseListener {

    public final LanggananPremium premium;

    public PurchaseListener(LanggananPremium premium) {
        this.premium = premium;
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> purchases) {
        BillingClient client = LanggananPremium.billingClient;
        int responseCode = billingResult.getResponseCode();
        // The purchases parameter is not marked non-null, so the null check guards the loop even
        // when the response is OK.
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                premium.acknowledgePurchase(purchase);
            }
        }
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
        BillingClient client = LanggananPremium.billingClient;
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            for (Purchase purchase : list) {
                // Pending and other non-purchased states are skipped, and already acknowledged
                // purchases are not sent again.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    if (!purchase.isAcknowledged()) {
                        premium.acknowledgePurchase(purchase);
                    }
                }
            }
        }
    }
}
