package listener;

import android.view.View;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

/**
 * What billing.BillingHelper reports to the plans screen: the products the store knows, then the
 * purchases made or owned.
 */
public interface PlanListener {
    void onPurchasesUpdated(ArrayList<Purchase> purchases);

    void onProductsLoaded(List<String> productIds);

    void onPlanChanged(View view, String selectedPlan);
}
