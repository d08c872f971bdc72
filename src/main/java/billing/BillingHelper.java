/*
 * Wraps one BillingClient for the plans screen. The constructor starts the connection; only a
 * successful setup leads to loadProducts, which queries subscription ids and then one-time ids in
 * sequence, reports the ids the store returned, and then queries owned subscriptions and one-time
 * purchases and reports them as one list. Purchases made later arrive through onPurchasesUpdated.
 * Each step runs in the previous step's callback, so the order of reports is fixed.
 */
package billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.List;

import listener.PlanListener;
import model.ProductCatalog;
import model.SubscriptionItem;

/**
 * Play Billing for the plans screen: connects, reports the catalog's products that the store
 * knows, then the purchases owned (in that order, as the screen clears its plan flags on the
 * first), and launches a purchase. Where no store answers, nothing is reported.
 */
public class BillingHelper implements PurchasesUpdatedListener {
    private final Activity activity;
    private final PlanListener listener;
    private final BillingClient client;

    public BillingHelper(Activity activity, PlanListener listener) {
        this.activity = activity;
        this.listener = listener;
        // enablePendingPurchases is required by the billing library before build().
        client = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                // Any other response code stops here, so neither products nor purchases are
                // reported.
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    loadProducts();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    private void loadProducts() {
        List<String> subs = new ArrayList<>();
        List<String> inApp = new ArrayList<>();
        // Catalog items of type "pro" are queried as one-time products, every other type as
        // subscriptions.
        for (SubscriptionItem item : ProductCatalog.getInstance().getItems()) {
            (item.type.equals("pro") ? inApp : subs).add(item.productId);
        }
        List<String> loaded = new ArrayList<>();
        // Both queries add to the same loaded list; the INAPP query starts only after the SUBS
        // callback, and the report comes after both.
        querySkus(BillingClient.SkuType.SUBS, subs, loaded, () -> querySkus(BillingClient.SkuType.INAPP, inApp, loaded, () -> {
            listener.onProductsLoaded(loaded);
            loadOwnedPurchases();
        }));
    }

    private void querySkus(String type, List<String> skus, List<String> loaded, Runnable next) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setType(type).setSkusList(skus).build();
        client.querySkuDetailsAsync(params, (result, details) -> {
            // A failed query yields null details; its ids are skipped and the chain still
            // continues.
            if (details != null) {
                for (SkuDetails detail : details) {
                    loaded.add(detail.getSku());
                }
            }
            // next runs in every case, so one failed query does not stop the later steps.
            next.run();
        });
    }

    private void loadOwnedPurchases() {
        ArrayList<Purchase> owned = new ArrayList<>();
        // Nested so that owned holds subscriptions followed by one-time purchases before the
        // single report.
        client.queryPurchasesAsync(BillingClient.SkuType.SUBS, (subsResult, subs) -> {
            owned.addAll(subs);
            client.queryPurchasesAsync(BillingClient.SkuType.INAPP, (inAppResult, inApp) -> {
                owned.addAll(inApp);
                listener.onPurchasesUpdated(owned);
            });
        });
    }

    /** Opens the store's purchase sheet for the first of skus. The flag is not used. */
    public void startPurchase(String skuType, List<String> skus, boolean flag) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setType(skuType).setSkusList(skus).build();
        client.querySkuDetailsAsync(params, (result, details) -> {
            // With no details, for example an unknown id, no purchase sheet opens and nothing is
            // reported.
            if (details != null && !details.isEmpty()) {
                client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(details.get(0)).build());
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // Cancelled or failed purchases are not passed on; a successful list is copied into a new
        // ArrayList for the listener.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            listener.onPurchasesUpdated(new ArrayList<>(purchases));
        }
    }
}
