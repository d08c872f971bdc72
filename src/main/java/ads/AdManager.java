/*
 * Hands screens ad containers and runs full-screen ads. Each request walks a provider index from 0
 * upward: a failure callback repeats the same request with index + 1, and a success callback fills
 * the container or moves to the next step. Every container handed out is kept in adViews, so
 * applyAds can show or hide one activity's containers and release can forget them all. The launch
 * path chains a load and then a show from the same provider index. Besides ads, it opens the rate,
 * exit, about, premium and pro-apps screens.
 */
package ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.app.batterysaver.R;

import java.util.ArrayList;
import java.util.List;

import app.ads2.AdEngine;
import app.ads2.AdType;
import app.ads3.AdsHelper;
import app.device.DeviceInfo;
import app.listeners.AdErrorListener;
import app.listeners.FullScreenAdListener;
import app.settings.AppSettings;
import engine.app.inapp.BillingListActivity;

/**
 * The screens' ad facade. Banners, native views and full-screen ads go through AdEngine, trying
 * AppSettings' providers in order until one fills; paid users get none. A view getter always
 * hands back a container (empty until an ad fills it), and the launch ad's callback always runs.
 */
public class AdManager {
    /**
     * Created lazily by getInstance, which is synchronized so two threads cannot each create one.
     */
    private static AdManager instance;

    /**
     * Holds every container handed out, including the empty ones given to paid users; entries
     * leave only through release.
     */
    private final List<View> adViews = new ArrayList<>();

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public View getBannerView(Activity activity) {
        return adContainer(activity, false);
    }

    public View getNativeView(Activity activity) {
        return adContainer(activity, true);
    }

    public View getNativeAdView(Activity activity) {
        return getNativeView(activity);
    }

    /**
     * Returns the container at once, before any ad arrives, so callers can place it in their
     * layout right away; loadInto's callback adds the ad later.
     */
    private View adContainer(Activity activity, boolean nativeAd) {
        LinearLayout container = new LinearLayout(activity);
        adViews.add(container);
        if (AdsHelper.canShowAds(activity)) {
            loadInto(activity, container, nativeAd, 0);
        }
        return container;
    }

    /**
     * Asks provider number index for a native or banner ad. On success the container is emptied
     * first, so it never holds more than one ad. On failure the same request goes to index + 1:
     * provider 0 fails, provider 1 is asked, and so on until AdEngine reports a load or stops
     * reporting failures.
     */
    private void loadInto(Activity activity, ViewGroup container, boolean nativeAd, int index) {
        AdErrorListener listener = new AdErrorListener() {
            @Override
            public void onAdLoaded(View adView) {
                container.removeAllViews();
                container.addView(adView);
            }

            @Override
            public void onAdFailed(AdType type, String error) {
                loadInto(activity, container, nativeAd, index + 1);
            }
        };
        if (nativeAd) {
            AdEngine.getInstance().loadNativeMedium(activity, index, listener);
        } else {
            AdEngine.getInstance().loadBannerFooter(activity, index, listener);
        }
    }

    /** Shows the ads views handed out for this activity, or hides them. */
    public void applyAds(FragmentActivity activity, boolean enabled) {
        // Containers are matched by the context they were created with, which is the activity
        // passed to the getter, so other activities' ads keep their visibility.
        for (View view : adViews) {
            if (view.getContext() == activity) {
                view.setVisibility(enabled ? View.VISIBLE : View.GONE);
            }
        }
    }

    /** Drops the ad views handed out so far and the networks' loaded ads. */
    public void release() {
        adViews.clear();
        AdEngine.getInstance().clear();
    }

    public void loadInterstitial(Activity activity, boolean preload) {
        if (AdsHelper.canShowAds(activity)) {
            loadFull(activity, 0);
        }
    }

    /**
     * Loads a full-screen ad starting at provider 0 and moves to the next provider on each
     * failure; these steps have no close action.
     */
    private void loadFull(Activity activity, int index) {
        AdEngine.getInstance().loadNavFullPageAd(activity, index, new FullAdSteps(() -> loadFull(activity, index + 1), null));
    }

    public void showInterstitial(Activity activity) {
        showFullAds(activity, false);
    }

    public void showInterstitialAd(Activity activity, boolean forced) {
        showFullAds(activity, forced);
    }

    /**
     * Counts the request and shows a full ad: a forced one, which the default provider shows only
     * once the count reaches AppSettings.fullAdCountThreshold, or the one loaded before.
     */
    public void showFullAds(Activity activity, boolean forced) {
        if (!AdsHelper.canShowAds(activity)) {
            return;
        }
        // The stored count is raised before any provider is asked and persists across launches, so
        // it grows even when no ad ends up shown; for example, a stored 2 becomes 3 first.
        AdsHelper.setFullAdCount(activity, AdsHelper.getFullAdCount(activity) + 1);
        showFull(activity, 0, forced);
    }

    /**
     * Each failure retries with the next provider and keeps the same forced choice; closing does
     * nothing further because onClosed is null.
     */
    private void showFull(Activity activity, int index, boolean forced) {
        FullScreenAdListener listener = new FullAdSteps(() -> showFull(activity, index + 1, forced), null);
        if (forced) {
            AdEngine.getInstance().showForcedFullAds(activity, index, listener);
        } else {
            AdEngine.getInstance().showFullAds(activity, index, listener);
        }
    }

    /** Loads and shows the launch ad; done runs once it is closed, or when none can be shown. */
    public void showLaunchFullAds(Activity activity, Runnable done) {
        if (!AdsHelper.canShowAds(activity)) {
            done.run();
            return;
        }
        loadLaunch(activity, 0, done);
    }

    /**
     * Each provider gets two stages. First the load; when it succeeds, the launch ad is shown from
     * that same provider index. A load failure tries the next provider. Once an ad is showing,
     * both a show failure and a close run done, so the caller's flow goes on either way. done is
     * also passed to loadLaunchFullPageAd as its last argument.
     */
    private void loadLaunch(Activity activity, int index, Runnable done) {
        FullScreenAdListener listener = new FullAdSteps(() -> loadLaunch(activity, index + 1, done), done) {
            @Override
            public void onFullAdLoaded() {
                AdEngine.getInstance().showFullAdsOnLaunch(activity, index, new FullAdSteps(done, done));
            }
        };
        AdEngine.getInstance().loadLaunchFullPageAd(activity, index, listener, done::run);
    }

    public void showLaunchPrompt(Activity activity) {
        new RateUsHelper().showRateDialog(false, activity);
    }

    public void showExitPrompt(Activity activity, RelativeLayout rootLayout) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.exit_prompt)
                .setPositiveButton(R.string.exit, (dialog, which) -> activity.finish())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public void openProPage(Activity activity) {
        showPremiumScreen(activity);
    }

    public void showPremiumScreen(Context context) {
        Intent intent = new Intent(context, BillingListActivity.class);
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android throws; an activity context starts the screen in its
        // own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void openAboutUs(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.about_us)
                .setMessage(activity.getString(R.string.app_name) + " " + DeviceInfo.getVersion(activity))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void openProApps(Activity activity) {
        AdsHelper.openUrl(activity, activity.getString(R.string.pro_apps_url));
    }

    /** Steps of a full ad request: on failure try the next provider, on close go on. */
    private static class FullAdSteps implements FullScreenAdListener {
        private final Runnable onFailed;
        private final Runnable onClosed;

        FullAdSteps(Runnable onFailed, Runnable onClosed) {
            this.onFailed = onFailed;
            this.onClosed = onClosed;
        }

        /**
         * Does nothing by default; loadLaunch overrides it to go from loading to showing.
         */
        @Override
        public void onFullAdLoaded() {
        }

        @Override
        public void onFullAdFailed(AdType type, String error) {
            onFailed.run();
        }

        @Override
        public void onFullAdClosed() {
            // onClosed is null for interstitials and preloads, so closing one of those ends the
            // chain.
            if (onClosed != null) {
                onClosed.run();
            }
        }
    }
}
