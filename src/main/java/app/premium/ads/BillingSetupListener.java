/*
 * Once the billing client finishes connecting, queries the user's subscription purchases and hands
 * the answer to PurchaseRestoreListener, together with the activities, button and status view
 * captured here. A setup result other than OK starts no query, and a disconnect does nothing.
 */
package app.premium.ads;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;

public final class BillingSetupListener implements BillingClientStateListener {
    public final BillingClient billingClient;
    public final Activity activity;
    public final Activity context;
    public final Button button;
    public final TextView status;

    public BillingSetupListener(BillingClient billingClient, Activity activity, Activity context, Button button, TextView status) {
        this.billingClient = billingClient;
        this.activity = activity;
        this.context = context;
        this.button = button;
        this.status = status;
    }

    @Override
    public final void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();

        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // Only the SUBS product type is requested, so one-time purchases never reach
            // PurchaseRestoreListener from here.
            QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build();

            billingClient.queryPurchasesAsync(
                    queryPurchasesParams,
                    new PurchaseRestoreListener(activity, context, button, status));
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }
}
