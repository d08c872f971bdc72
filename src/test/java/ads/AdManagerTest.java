/*
 * Checks that forced full-screen ad requests are counted against a threshold held in static
 * settings.
 */
package ads;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads3.AdsHelper;
import app.model.AdUnitConfig;
import app.settings.AppSettings;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // These settings are static and outlive the test, so both are reset here.
        AppSettings.fullAdProviders.clear();
        AppSettings.fullAdCountThreshold = "0";
    }

    @Test
    public void forcedFullAdShowsOnlyOnceTheRequestsReachTheThreshold() {
        AdUnitConfig config = new AdUnitConfig();
        config.provider = "Other";
        config.adId = "unit";
        AppSettings.fullAdProviders.add(config);
        AppSettings.fullAdCountThreshold = "2";

        // With the threshold at "2", the first forced request only raises the count to 1; the
        // second reaches 2, shows the ad and brings the count back to 0.
        AdManager.getInstance().showFullAds(activity, true);
        assertEquals(1, AdsHelper.getFullAdCount(activity));
        AdManager.getInstance().showFullAds(activity, true);
        assertEquals(0, AdsHelper.getFullAdCount(activity));
    }
}
