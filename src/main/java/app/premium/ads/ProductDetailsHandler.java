/*
 * Handles the subscription's product-details answer. It reads the formatted price of the first
 * product's first offer and first pricing phase and saves it under harga_langganan. Then,
 * depending on two flags, it stops there, shows the price on the button with a PriceClickListener
 * attached, or starts the purchase flow directly. An empty product list leaves everything
 * unchanged.
 */
package app.premium.ads;

import android.app.Activity;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.lanrera.lengkaplite.LanggananPremium;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import app.billing.PriceClickListener;
import app.util.AppUtils;

import java.util.List;
import java.util.Objects;

public final class ProductDetailsHandler implements
        ProductDetailsResponseListener {

    public final Activity activity;
    /**
     * When true, only the price is cached and showButton is never consulted.
     */
    public final boolean priceOnly;
    public final boolean showButton;
    public final Button button;
    public final Activity context;

    public ProductDetailsHandler(Button button, Activity activity, Activity context, boolean priceOnly, boolean showButton) {
        this.activity = activity;
        this.priceOnly = priceOnly;
        this.showButton = showButton;
        this.button = button;
        this.context = context;
    }

    @Override
    public final void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> list) {
        BillingClient client = LanggananPremium.billingClient;
        if (!list.isEmpty()) {
            // Index 0 is taken at every level. A null offer list throws NullPointerException, and
            // an empty offer or phase list throws IndexOutOfBoundsException.
            String price = Objects.requireNonNull(list.get(0).getSubscriptionOfferDetails()).get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
            AppUtils.saveString(activity, "harga_langganan", Objects.requireNonNull(price));
            if (!priceOnly) {
                if (showButton) {
                    LanggananPremium.setPriceText(activity, button, price);
                    button.setOnClickListener(new PriceClickListener(context, 1, list));
                } else {
                    // Without a displayed button, the first product goes straight into the
                    // purchase flow.
                    LanggananPremium.launchPurchaseFlow(context, list.get(0));
                }
            }
        }
    }
}
