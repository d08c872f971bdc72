package ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.ads3.AdsHelper;
import app.model.AdUnitConfig;
import app.settings.AppSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        AppSettings.launchFullAdProviders.clear();
        AppSettings.fullAdProviders.clear();
        AppSettings.bannerFooterProviders.clear();
        AppSettings.fullAdCountThreshold = "0";
    }

    private static void addProvider(List<AdUnitConfig> list, String provider) {
        AdUnitConfig config = new AdUnitConfig();
        config.provider = provider;
        config.adId = "unit";
        list.add(config);
    }

    @Test
    public void launchAdRunsTheCallbackOnceWhenNoAdFills() {
        addProvider(AppSettings.launchFullAdProviders, "Admob_FullAds");
        addProvider(AppSettings.launchFullAdProviders, "Inhouse_FullAds");
        int[] done = {0};

        AdManager.getInstance().showLaunchFullAds(activity, () -> done[0]++);

        assertEquals(1, done[0]);
    }

    @Test
    public void forcedFullAdShowsOnlyOnceTheRequestsReachTheThreshold() {
        addProvider(AppSettings.fullAdProviders, "Other");
        AppSettings.fullAdCountThreshold = "2";

        AdManager.getInstance().showFullAds(activity, true);
        assertEquals(1, AdsHelper.getFullAdCount(activity));
        AdManager.getInstance().showFullAds(activity, true);
        assertEquals(0, AdsHelper.getFullAdCount(activity));
    }

    @Test
    public void bannerIsAnEmptyContainerWhenNoAdFills() {
        addProvider(AppSettings.bannerFooterProviders, "Admob_Banner");

        View banner = AdManager.getInstance().getBannerView(activity);

        assertTrue(banner instanceof ViewGroup);
        assertEquals(0, ((ViewGroup) banner).getChildCount());
    }
}
