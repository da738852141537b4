/*
 * Exercises the premium subscription screen and the billing callbacks that feed it, checking what
 * each writes to preferences through AppUtils and shows in the status text and action button.
 * Purchases and product details are built from JSON so the callbacks can be called directly with
 * chosen data. Tests that need billing calls replace the static LanggananPremium.billingClient
 * with a Mockito mock after the screen opens, then verify calls on it. Callbacks that finish the
 * work, such as the acknowledge callback, are captured and invoked by hand, so the test can check
 * what is stored before and after they run.
 */
package com.lanrera.lengkaplite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import acknowledge.AcknowledgeCallback;
import app.compat.DelegatingCallback;
import app.premium.ads.ProductDetailsHandler;
import app.premium.ads.PurchaseListener;
import app.premium.ads.PurchaseRestoreListener;
import app.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanggananPremiumTest {

    /**
     * A BillingResult with response code OK, passed to every callback here.
     */
    static final BillingResult OK = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();

    static LanggananPremium open() {
        return Robolectric.buildActivity(LanggananPremium.class).setup().get();
    }

    /**
     * Builds a langganan purchase with order id GPA.1 and purchase time 1700000000000; only the
     * state, acknowledged flag and token vary, and the signature is empty.
     */
    static Purchase purchase(int state, boolean acknowledged, String token) throws Exception {
        return new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"langganan\",\"purchaseTime\":1700000000000,\"purchaseState\":"
                + state + ",\"purchaseToken\":\"" + token + "\",\"autoRenewing\":true,\"acknowledged\":" + acknowledged + "}", "");
    }

    static List<ProductDetails> product() throws Exception {
        // The ProductDetails constructor that takes JSON is not public, so it is opened by
        // reflection.
        Constructor<ProductDetails> constructor = ProductDetails.class.getDeclaredConstructor(String.class);
        constructor.setAccessible(true);
        // One subscription with a single monthly offer whose formatted price, Rp15.000, is what
        // the tests expect in preferences and on the button.
        return Collections.singletonList(constructor.newInstance("{\"productId\":\"langganan\",\"type\":\"subs\",\"title\":\"Premium\",\"name\":\"Premium\","
                + "\"subscriptionOfferDetails\":[{\"basePlanId\":\"bulanan\",\"offerIdToken\":\"offer\",\"offerTags\":[],\"pricingPhases\":[{\"billingPeriod\":\"P1M\","
                + "\"priceCurrencyCode\":\"IDR\",\"formattedPrice\":\"Rp15.000\",\"priceAmountMicros\":15000000000,\"recurrenceMode\":1,\"billingCycleCount\":0}]}]}"));
    }

    @Test
    public void screenShowsBenefitsUnpaidStatusCachedPriceAndLinks() {
        // A price cached before the screen opens labels the button as Langganan (Rp15.000/bulan)
        // without any product query.
        AppUtils.saveString(RuntimeEnvironment.getApplication(), "harga_langganan", "Rp15.000");
        LanggananPremium premium = open();
        Spanned benefits = (Spanned) ((TextView) premium.findViewById(R.id.langganan_premium_textView)).getText();
        // Three StyleSpans cover the benefit text, and the first starts at offset 0.
        assertEquals(3, benefits.getSpans(0, benefits.length(), StyleSpan.class).length);
        assertEquals(0, benefits.getSpanStart(benefits.getSpans(0, benefits.length(), StyleSpan.class)[0]));
        assertEquals("tidak", ((TextView) premium.findViewById(R.id.langganan_premium_textView_is)).getText().toString());
        Button price = premium.findViewById(R.id.langganan_premium_action_button);
        assertEquals("Langganan (Rp15.000/bulan)", price.getText().toString());
        // No Play Store here: billing is unavailable, nothing is stored and the user stays unpaid.
        assertFalse(AppUtils.getPrefs(premium).contains("LANGGANAN"));

        Spanned link = (Spanned) ((TextView) premium.findViewById(R.id.langganan_premium_link_pengaturan)).getText();
        // Clicking the link's first ClickableSpan must start the app-details settings screen for
        // this package.
        link.getSpans(0, link.length(), ClickableSpan.class)[0].onClick(null);
        Intent settings = shadowOf(premium).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.lanrera.lengkaplite", settings.getDataString());
        Toolbar toolbar = premium.findViewById(R.id.langganan_premium_custom_toolbar);
        // The navigation button is found by type among the toolbar's children; clicking it
        // finishes the screen.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(premium.isFinishing());
    }

    @Test
    public void restoredPurchaseIsStoredAndEmptyListResets() throws Exception {
        LanggananPremium premium = open();
        Button button = premium.findViewById(R.id.langganan_premium_action_button);
        TextView status = premium.findViewById(R.id.langganan_premium_textView_is);
        PurchaseRestoreListener restore = new PurchaseRestoreListener(premium, premium, button, status);
        // An acknowledged state-0 purchase stores flag, token, time and order id, sets the status
        // to ya and makes the button open a URI carrying sku=langganan and this package.
        restore.onQueryPurchasesResponse(OK, Collections.singletonList(purchase(0, true, "token")));
        assertTrue(AppUtils.getBoolean(premium, "LANGGANAN", false));
        assertEquals("token", AppUtils.getString(premium, "TOKEN_LANGGANAN", ""));
        assertEquals(1700000000000L, AppUtils.getPrefs(premium).getLong("WAKTU_LANGGANAN", 0));
        assertEquals("GPA.1", AppUtils.getString(premium, "ID_LANGGANAN", ""));
        assertEquals("ya", status.getText().toString());
        assertEquals("Kelola Pembayaran", button.getText().toString());
        button.performClick();
        assertTrue(shadowOf(premium).getNextStartedActivity().getDataString().contains("sku=langganan&package=com.lanrera.lengkaplite"));

        // An empty list resets the stored state; the getter defaults true and x show the flag and
        // token were written as false and an empty string, not left unset.
        restore.onQueryPurchasesResponse(OK, Collections.emptyList());
        assertFalse(AppUtils.getBoolean(premium, "LANGGANAN", true));
        assertEquals("", AppUtils.getString(premium, "TOKEN_LANGGANAN", "x"));
        assertEquals("belum aktif", status.getText().toString());
    }

    @Test
    public void onlyPurchasedUnacknowledgedPurchasesAreAcknowledgedAndStored() throws Exception {
        LanggananPremium premium = open();
        BillingClient client = mock(BillingClient.class);
        LanggananPremium.billingClient = client;
        // Of these three (unacknowledged state 0, already acknowledged, unacknowledged state 4),
        // only token new is expected to reach acknowledgePurchase.
        new PurchaseListener(premium).onQueryPurchasesResponse(OK, Arrays.asList(
                purchase(0, false, "new"), purchase(0, true, "done"), purchase(4, false, "pending")));
        ArgumentCaptor<AcknowledgeCallback> callback = ArgumentCaptor.forClass(AcknowledgeCallback.class);
        verify(client, times(1)).acknowledgePurchase(argThat((AcknowledgePurchaseParams p) -> p.getPurchaseToken().equals("new")), callback.capture());
        // Nothing is stored until the acknowledgement answers; invoking the captured callback with
        // OK then sets the flag and the status text.
        assertFalse(AppUtils.getBoolean(premium, "LANGGANAN", false));
        callback.getValue().onAcknowledgePurchaseResponse(OK);
        assertTrue(AppUtils.getBoolean(premium, "LANGGANAN", false));
        assertEquals("ya", ((TextView) premium.findViewById(R.id.langganan_premium_textView_is)).getText().toString());
    }

    @Test
    public void productDetailsPriceButtonOrPurchaseFlowByFlags() throws Exception {
        LanggananPremium premium = open();
        BillingClient client = mock(BillingClient.class);
        LanggananPremium.billingClient = client;
        Button button = premium.findViewById(R.id.langganan_premium_action_button);
        // With no button and this flag pair, the handler only caches the formatted price and
        // starts no purchase flow.
        new ProductDetailsHandler(null, premium, null, true, false).onProductDetailsResponse(OK, product());
        assertEquals("Rp15.000", AppUtils.getString(premium, "harga_langganan", ""));
        verify(client, times(0)).launchBillingFlow(any(), any());

        // Given a button and the other flag pair, the handler labels it with the monthly price and
        // starts the flow only on click.
        new ProductDetailsHandler(button, premium, premium, false, true).onProductDetailsResponse(OK, product());
        assertEquals("Langganan (Rp15.000/bulan)", button.getText().toString());
        button.performClick();
        verify(client, times(1)).launchBillingFlow(any(), any());
        // With both flags false the flow starts at once, which is the second launchBillingFlow
        // call.
        new ProductDetailsHandler(button, premium, premium, false, false).onProductDetailsResponse(OK, product());
        verify(client, times(2)).launchBillingFlow(any(), any());
    }

    @Test
    public void disconnectedBillingReconnects() {
        LanggananPremium premium = open();
        BillingClient client = mock(BillingClient.class);
        LanggananPremium.billingClient = client;
        // After a disconnect the callback reconnects the static client, passing a
        // DelegatingCallback as the listener.
        new DelegatingCallback(premium, 13).onBillingServiceDisconnected();
        verify(client).startConnection(any(DelegatingCallback.class));
    }
}
