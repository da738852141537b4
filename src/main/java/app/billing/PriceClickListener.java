/*
 * Starts the billing purchase flow through LanggananPremium when the price button is tapped.
 */
package app.billing;

import android.app.Activity;
import android.view.View;

import com.android.billingclient.api.ProductDetails;
import com.lanrera.lengkaplite.LanggananPremium;

import java.util.List;

/**
 * The price button's click: starts the purchase flow for the first queried product.
 */
public final class PriceClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;
    public final List<ProductDetails> products;

    public PriceClickListener(Activity activity, int kind, List<ProductDetails> products) {
        this.activity = activity;
        this.kind = kind;
        this.products = products;
    }

    @Override
    public void onClick(View view) {
        // The list must hold at least one product, since get(0) is called with no check.
        LanggananPremium.launchPurchaseFlow(activity, products.get(0));
    }
}
