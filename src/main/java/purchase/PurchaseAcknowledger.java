/*
 * Opens a short-lived billing connection on each call, acknowledges one token once setup succeeds,
 * then closes the connection.
 */
package purchase;

import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/**
 * Acknowledges a purchase to Play by its purchase token, so that Play does not refund it.
 */
public class PurchaseAcknowledger {
    private final Context context;

    public PurchaseAcknowledger(Context context) {
        this.context = context;
    }

    public void acknowledge(String purchaseToken) {
        // The purchases listener is empty: this client only acknowledges and never handles new
        // purchases.
        BillingClient client = BillingClient.newBuilder(context)
                .setListener((result, purchases) -> { })
                .enablePendingPurchases()
                .build();
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                // A failed setup closes the client and drops the token without a retry.
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    client.endConnection();
                    return;
                }
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchaseToken)
                        .build();
                // The connection closes when the acknowledge call returns, whatever its response
                // code.
                client.acknowledgePurchase(params, ackResult -> client.endConnection());
            }

            // A dropped connection is ignored; an acknowledge that was not yet sent is not
            // retried.
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }
}
