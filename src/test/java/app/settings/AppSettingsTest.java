package app.settings;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import billing.SubscriptionManager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    @After
    public void clearPlanFlags() {
        AppSettings.isPro = false;
    }

    @Test
    public void paidQueriesStayUnpaidUntilAPurchaseIsRecorded() {
        Context context = RuntimeEnvironment.getApplication();
        // A plan flag set in memory is no purchase.
        AppSettings.isPro = true;
        assertFalse(AppSettings.isPurchased(context) || AppSettings.isPremium(context) || AppSettings.isAdFree(context)
                || AppSettings.isSubscribed(context) || AppSettings.isFreeSubscribed(context));

        new SubscriptionManager(context).setMonthly(true);

        assertTrue(AppSettings.isPurchased(context) && AppSettings.isPremium(context) && AppSettings.isAdFree(context)
                && AppSettings.isSubscribed(context) && AppSettings.isFreeSubscribed(context));
    }
}
