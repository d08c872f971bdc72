/*
 * Robolectric tests of the plan list in BillingListActivity. They cover how the catalog's plans
 * appear and get selected, how the screen returns RESULT_OK to the launch screen, and how a
 * purchase is recorded. No billing store answers in tests, so purchases are fed directly to
 * onPurchasesUpdated.
 */
package engine.app.inapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.app.batterysaver.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.settings.AppSettings;
import billing.SubscriptionManager;
import model.ProductCatalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BillingListActivityTest {

    @After
    public void clearPlanFlags() {
        // isYearly is a static flag, so a purchase in one test would otherwise carry into the
        // next.
        AppSettings.isYearly = false;
    }

    private static BillingListActivity open(boolean fromSplash) {
        Intent intent = new Intent().putExtra("fromSplash", fromSplash);
        return Robolectric.buildActivity(BillingListActivity.class, intent).setup().get();
    }

    // The plan row at position, with the list laid out tall enough for every row.
    private static View row(BillingListActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        // The list is measured 480 by 4000 exactly so every plan row is laid out.
        // findViewByPosition then gives a view even for position 5.
        int tall = View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), tall);
        list.layout(0, 0, 480, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void listsTheCatalogsPlansAndMarksTheSelectedOne() {
        BillingListActivity activity = open(false);
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        assertEquals(ProductCatalog.getInstance().getItems().size(), list.getAdapter().getItemCount());

        row(activity, 2).performClick();

        assertTrue(row(activity, 2).isSelected());
        assertFalse(row(activity, 0).isSelected());
        String details = ((TextView) activity.findViewById(R.id.manage_subs_details)).getText().toString();
        // Selecting row 2 puts its price, $2.99/month, into the details text. The details string
        // is the failure message if the check fails.
        assertTrue(details, details.contains("$2.99/month"));
    }

    @Test
    public void continueWithAdsReturnsOkToTheLaunchScreen() {
        BillingListActivity activity = open(true);

        // Opened from the splash, skipping the purchase finishes the screen with RESULT_OK.
        activity.findViewById(R.id.conti_with_ads).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aPurchaseRecordsThePlanMakesTheAppPaidAndLaterReturnsOk() throws Exception {
        BillingListActivity activity = open(true);
        // No store answers here: opening the screen leaves the app unpaid.
        assertFalse(AppSettings.isPurchased(activity));
        row(activity, 5).performClick();
        activity.findViewById(R.id.subs_now).performClick();
        ArrayList<Purchase> purchases = new ArrayList<>();
        // Purchase reads a purchaseState of 0 as PURCHASED. The productId yearly_plan is what the
        // check below expects to be recorded as yearly.
        purchases.add(new Purchase("{\"productId\":\"yearly_plan\",\"purchaseState\":0,\"purchaseToken\":\"token\"}", "signature"));

        activity.onPurchasesUpdated(purchases);

        assertTrue(new SubscriptionManager(activity).isYearly());
        assertTrue(AppSettings.isYearly && AppSettings.isPurchased(activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_description)).getText().toString().contains("Yearly"));
        // Choosing to restart later still returns RESULT_OK to the launch screen.
        dialog.findViewById(R.id.restartLater).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
