/*
 * Runs the premium subscription screen on top of the Play Billing Library, around one static
 * billingClient that every static helper uses. onCreate builds a client with a PurchaseListener
 * and connects it, shows the state cached in preferences, then calls startBillingConnection, which
 * replaces that client with another one whose BillingSetupListener receives the button and the
 * status text. HalamanUtama calls the same starter, so the field holds whichever client was built
 * last. updateSubscriptionState uses the "LANGGANAN" preference to show either a price button,
 * filled from the cache and then from a "langganan" product query, or a manage-payment button.
 * onResume queries existing subscription purchases each time, and launchPurchaseFlow and
 * acknowledgePurchase act on the current client.
 */
package com.lanrera.lengkaplite;

import acknowledge.AcknowledgeCallback;

import clicks.ClickListener;

import app.compat.DelegatingCallback;

import app.premium.ads.AppSettingsSpan;
import app.premium.ads.BillingSetupListener;
import app.premium.ads.ProductDetailsHandler;
import app.premium.ads.PurchaseListener;
import app.premium.ads.SubscribeClickListener;

import app.util.AppUtils;

import stubs.ListenerStub;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LanggananPremium extends AppCompatActivity {

    /**
     * Static, so it outlives a single activity instance; all static helpers here use it, so a
     * client must have been built before they run.
     */
    public static BillingClient billingClient;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.langganan_premium);

        // Inisialisasi Toolbar/ActionBar
        Toolbar toolbar = findViewById(R.id.langganan_premium_custom_toolbar);

        // Buat agar toolbar agar tidak ke tengah
        toolbar.setContentInsetStartWithNavigation(0);

        // Set Toolbar
        setSupportActionBar(toolbar);

        // Set elevation dan title
        ActionBar ab = getSupportActionBar();
        Objects.requireNonNull(ab).setElevation(0);
        ab = getSupportActionBar();
        // The action bar is fetched again before each call, and each call is checked for null.
        Objects.requireNonNull(ab).setTitle(getResources().getString(R.string.judul_langganan_premium));

        // Tampilkan tombol Back/Kembali pada ActionBar
        ab = getSupportActionBar();
        Objects.requireNonNull(ab).setDisplayHomeAsUpEnabled(true);
        // The up-arrow click goes to a ClickListener with mode 8.
        toolbar.setNavigationOnClickListener(new ClickListener(this, 8));

        // Set Action Button
        Button actionButton = findViewById(R.id.langganan_premium_action_button);
        TextView isiPremium = findViewById(R.id.langganan_premium_textView_is);

        // Set huruf tebal dan berwarna
        TextView infoPremium = findViewById(R.id.langganan_premium_textView);
        String info = getResources().getString(R.string.manfaat_langganan_iklan);
        String info2 = getResources().getString(R.string.manfaat_langganan_tanpa);
        String info3 = getResources().getString(R.string.manfaat_langganan_label);
        String info4 = getResources().getString(R.string.manfaat_langganan_suara);
        String info5 = getResources().getString(R.string.manfaat_langganan_2_label);
        String info6 = getResources().getString(R.string.manfaat_langganan_batasan);
        String total = info + info2 + info3 + info4 + info5 + info6;
        Spannable text = new SpannableString(total);
        int index = total.indexOf(info);
        // Bold and the title colour are applied to info, info3 and info5. indexOf finds the first
        // occurrence, so if an earlier segment contains the same text, the span lands there
        // instead; for example, a 10-character info at index 0 spans 0 to 10.
        text.setSpan(new StyleSpan(Typeface.BOLD), index, index + info.length(), 0);
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.textTitleColor)), index, index + info.length(), 0);
        index = total.indexOf(info3);
        text.setSpan(new StyleSpan(Typeface.BOLD), index, index + info3.length(), 0);
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.textTitleColor)), index, index + info3.length(), 0);
        index = total.indexOf(info5);
        text.setSpan(new StyleSpan(Typeface.BOLD), index, index + info5.length(), 0);
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.textTitleColor)), index, index + info5.length(), 0);
        infoPremium.setText(text, TextView.BufferType.SPANNABLE);

        // Menghubungkan dengan PlayStore
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder()
                        .enableOneTimeProducts()
                        .enablePrepaidPlans()
                        .build())
                .setListener(new PurchaseListener(this)).build();

        // Koneksikan ke PlayStore
        billingClient.startConnection(new DelegatingCallback(this, 13));

        // Update tampilan publik
        updateSubscriptionState(this, this, actionButton, isiPremium);

        // Koneksikan ke playstore
        startBillingConnection(this, this, actionButton, isiPremium);

        TextView linkPengaturan = findViewById(R.id.langganan_premium_link_pengaturan);
        String link = getResources().getString(R.string.petunjuk_cara_untuk_membatalkan_langganan_premium);

        Spannable spannable = new SpannableString(link);
        AppSettingsSpan clickableSpan = new AppSettingsSpan(this);
        // 19 is the length of "pengaturan aplikasi" (10 + 1 + 8). The string resource must contain
        // that phrase, or indexOf gives -1 and setSpan throws.
        spannable.setSpan(clickableSpan, link.indexOf("pengaturan aplikasi"), link.indexOf("pengaturan aplikasi") + 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.BLUE), link.indexOf("pengaturan aplikasi"), link.indexOf("pengaturan aplikasi") + 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        linkPengaturan.setText(spannable);
        // LinkMovementMethod is needed for taps on the clickable span to reach AppSettingsSpan.
        linkPengaturan.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Tangkap daftar purchase
        QueryPurchasesParams queryPurchaseParam = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build();

        // Runs on every resume, so a change made outside this screen is picked up; results go to a
        // new PurchaseListener.
        billingClient.queryPurchasesAsync(queryPurchaseParam, new PurchaseListener(this));
    }

    public static void startBillingConnection(Activity context1, Activity context2, Button btn, TextView message) {
        // Purchase updates for this client go to a ListenerStub with mode 13, not to
        // PurchaseListener.
        PurchasesUpdatedListener purchasesUpdatedListener = new ListenerStub(13);

        PendingPurchasesParams pendingPurchasesParams = PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts()
                .enablePrepaidPlans()
                .build();

        // Buat objek PlayStoreClient
        BillingClient playStoreClient = BillingClient.newBuilder(context1)
                .enablePendingPurchases(pendingPurchasesParams)
                .setListener(purchasesUpdatedListener)
                .build();

        // Buat objek BillingClient untuk Billing Library
        billingClient = playStoreClient;

        // The setup listener keeps both activities, the button and the text view, so it can update
        // them once connected; these may be null, as when HalamanUtama calls this.
        BillingSetupListener billingClientStateListener = new BillingSetupListener(playStoreClient, context1, context2, btn, message);

        // Koneksikan ke Playstore
        playStoreClient.startConnection(billingClientStateListener);
    }

    public static void updateSubscriptionState(Activity context1, Activity context2, Button actionButton, TextView message) {
        // Jika Belum Berlangganan
        if (!AppUtils.getBoolean(context1, "LANGGANAN", false)) {
            // Gunakan tombol langganan
            if (actionButton != null) {
                // Button and message are null-checked separately because callers may pass either
                // one as null.
                setupPriceButton(context1, context2, actionButton);
            }

            // Set teks ke tidak
            if (message != null) {
                message.setText(context1.getResources().getString(R.string.tidak));
            }

            // Also queries product details with no button, using showButton false and onActivity
            // true.
            queryProductDetails(null, context1, null, false, true);

            // Selain itu (jika berlangganan)
        } else {
            // Tampilkan action button dan atur tampilannya
            if (actionButton != null) {
                // For subscribers, the same button becomes a manage-payment button with a
                // ClickListener in mode 9.
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText(context1.getResources().getString(R.string.kelola_pembayaran));
                actionButton.setOnClickListener(new ClickListener(context1, 9));
            }

            // Set teks ke ya
            if (message != null) {
                message.setText(context1.getResources().getString(R.string.ya));
            }
        }
    }

    // Memeriksa detail produk langganan
    public static void queryProductDetails(Button priceButton, Activity context1, Activity context2, boolean showButton, boolean onActivity) {
        ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        QueryProductDetailsParams.Product.Builder product = QueryProductDetailsParams.Product.newBuilder();
        // Asks only for the subscription product with id "langganan".
        product.setProductId("langganan");
        product.setProductType(BillingClient.ProductType.SUBS);
        productList.add(product.build());

        // Buat parameter query detail produk
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();

        // Results arrive asynchronously in ProductDetailsHandler, which receives the button, both
        // activities and the two flags.
        ProductDetailsResponseListener listener = new ProductDetailsHandler(priceButton, context1, context2, onActivity, showButton);
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, listener);
    }

    // Menghandle pembayaran
    @SuppressWarnings("deprecation")
    public static void launchPurchaseFlow(Activity context, ProductDetails productDetails) {
        ArrayList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();

        // Buat paramater purchase
        BillingFlowParams.ProductDetailsParams.Builder productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder();

        productDetailsParams.setProductDetails(productDetails);

        List<ProductDetails.SubscriptionOfferDetails> offerss = productDetails.getSubscriptionOfferDetails();
        // Always takes the first subscription offer, so the product must have at least one offer
        // for this line to succeed.
        String offerToken = offerss.get(0).getOfferToken();

        // Add content ke productDetailsParams berdasarkan productDetails
        productDetailsParams.setOfferToken(offerToken);
        // A single product entry is sent, and launchBillingFlow then starts checkout on the static
        // client.
        productDetailsParamsList.add(productDetailsParams.build());

        // Perbarui parameter purchase
        BillingFlowParams.Builder purchaseParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList);

        // Mulai Checkout
        billingClient.launchBillingFlow(context, purchaseParams.build());
    }

    public static void setupPriceButton(Activity context1, Activity context2, Button priceButton) {
        try {
            // A price cached under "harga_langganan" is shown at once; an empty value leaves the
            // button untouched until the fresh query below.
            String hargaSementara = AppUtils.getString(context1, "harga_langganan", "");

            if (!hargaSementara.isEmpty()) {
                setPriceText(context1, priceButton, hargaSementara);
                priceButton.setOnClickListener(new SubscribeClickListener(context1, context2, priceButton));
            }

            // Refreshes price details with showButton true and onActivity false; any exception
            // here or above is swallowed.
            queryProductDetails(priceButton, context1, context2, true, false);

        } catch (Exception ignore) {
            // Do Nothing
        }
    }

    public static void setPriceText(Activity context1, Button priceButton, String price) {
        // Formats the harga_per_bulan resource with the price. The text from "(" + price to the
        // end is shrunk to 80%; for example, if that starts at 18 in a 30-character text, the span
        // covers 18 to 30. The formatted text must contain "(" + price, or indexOf gives -1 and
        // substring throws.
        String text = String.format(context1.getResources().getString(R.string.harga_per_bulan), price);
        Spannable sText = new SpannableString(text);
        int relativeSizeStart = text.indexOf("(" + price);
        int relativeSizeEnd = relativeSizeStart + text.substring(relativeSizeStart).length();
        sText.setSpan(new RelativeSizeSpan(0.80f), relativeSizeStart, relativeSizeEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceButton.setVisibility(View.VISIBLE);
        priceButton.setText(sText, TextView.BufferType.SPANNABLE);
    }

    @SuppressWarnings("deprecation")
    public final void acknowledgePurchase(Purchase purchase) {
        // Only unacknowledged purchases are sent, so a purchase that is already acknowledged
        // causes no call.
        if (!purchase.isAcknowledged()) {
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            // The reply goes to AcknowledgeCallback with mode 2, which also gets the purchase.
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgeCallback(this, 2, purchase));
        }
    }
}
