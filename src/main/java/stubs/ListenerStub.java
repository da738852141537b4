package stubs;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * A purchases listener that does nothing, for billing clients that only query state.
 */
public final class ListenerStub implements PurchasesUpdatedListener {
    public final int kind;

    public ListenerStub(int kind) {
        this.kind = kind;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
    }
}
