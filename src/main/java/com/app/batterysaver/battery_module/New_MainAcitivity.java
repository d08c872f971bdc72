/*
 * Runs the app's main screen: a three-page pager (notification cleaner, app management,
 * deleted-media page) with a synced tab strip, a navigation drawer and toolbar buttons. onCreate
 * finds the views, runs the start-up permission chain, builds the drawer and tabs, registers two
 * receivers, starts an update check and finally routes the launch intent's "click_value" through
 * handleMapperAction. Moving between pages needs notification listener access. Without it, the
 * drawer's deleted-media entry or a granted media permission opens the listener settings, and a
 * handler polls every second until access arrives, then relaunches this activity in a cleared
 * task. Permission answers come back to onRequestPermissionsResult under codes 102, 103, 171 and
 * 172, and each shows a grant dialog on refusal.
 */
package com.app.batterysaver.battery_module;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.app.batterysaver.R;
import com.app.batterysaver.activity.CreateGroupActivity;
import com.app.batterysaver.activity.DNDActivity;
import com.app.batterysaver.activity.HistoryActivity;
import com.app.batterysaver.noticleaner.NLService;
import com.app.batterysaver.util.CustomViewPager;
import com.calldorado.Calldorado;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.dorvitra.whatsdelete.service.MediaDetectorService;

import app.adapter.TabsPagerAdapter;
import ads.AdManager;
import ads.RateUsHelper;
import analytics.AnalyticsLogger;
import app.ads3.AdsHelper;
import listener.UpdateListener;
import app.dialogs.NotificationAccessHelper;
import app.info.NotiBlockerPrefs;
import app.settings.AppSettings;
import settings.UserInfo;
import app.lifecycle.AppLifecycleFlags;
import update.InAppUpdateManager;

/**
 * Also serves as the update manager's UpdateListener (showRatePrompt, onUpdateStateChanged) and as
 * the drawer's item listener, so the update flow and the drawer menu both call back into this
 * activity.
 */
public class New_MainAcitivity extends BaseActivity implements UpdateListener, NavigationView.OnNavigationItemSelectedListener {
    /**
     * Read from the launch intent's "fromCallRado" extra in onCreate. While true, showRatePrompt
     * shows nothing.
     */
    private boolean fromCallRado=false;

    private RelativeLayout rootLayout;
    private DrawerLayout drawerLayout;
    private Toolbar toolbar;
    private NavigationView navigationView;
    /**
     * The tab listener sets searchButton to GONE on pages 0 and 2 and to INVISIBLE on page 1, and
     * makes rateButton visible after every tab selection.
     */
    private ImageView rateButton, searchButton, proButton;
    private TabLayout tabLayout;
    /**
     * onKeyDown checks it for null before use, so back handling works whether or not a search view
     * is present.
     */
    private SearchView searchView;
    private TabsPagerAdapter pagerAdapter;
    /**
     * Swiping is turned on or off once, in setupTabs, from the listener-access state at that
     * moment.
     */
    private CustomViewPager viewPager;

    /**
     * Created in onCreate and used later by onResume and onActivityResult, which the lifecycle
     * always runs after onCreate.
     */
    private InAppUpdateManager updateManager;

    /**
     * The phone-state permission for the caller-ID flow. It is requested with code 102, and
     * onRequestPermissionsResult checks only its first (and only) result.
     */
    private final String[] phonePermissions = {
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * The toggle links the drawer to the toolbar's navigation button. syncState sets the toggle's
     * own indicator on the toolbar, so the custom menu icon is set afterwards, or the indicator
     * would replace it.
     */
    private void setupNavigationDrawer() {
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawerLayout.addDrawerListener(drawerToggle);
        // A null tint list makes the menu icons show in their own drawable colours instead of one
        // tint.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);
        drawerToggle.syncState();
        toolbar.setNavigationIcon(R.drawable.ic_dashboard_menu);
    }

    /**
     * The selected tab shows only an icon and the other two show text labels, so every selection
     * rewrites all three tabs. Tab 2 carries a premium badge while isPremiumFeatureEnabled is
     * true.
     */
    private void setupTabs() {
        tabLayout = findViewById(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        viewPager = findViewById(R.id.pager);

        // These labels match the state where page 0 is selected, which is where the pager starts.
        tabLayout.getTabAt(0).setText("");
        tabLayout.getTabAt(0).setIcon(getResources().getDrawable(R.drawable.ic_bell));
        tabLayout.getTabAt(1).setText(getResources().getString(R.string.title_manage));
        tabLayout.getTabAt(2).setText(getResources().getString(R.string.whats_deleted));
        // The selected listener is not attached yet, so this selection runs none of the
        // relabelling below.
        tabLayout.getTabAt(0).select();

        if (isPremiumFeatureEnabled()) {
            tabLayout.getTabAt(2).setIcon(getResources().getDrawable(R.drawable.ic_premium_icon));
        } else {
            tabLayout.getTabAt(2).setIcon(null);
        }

        viewPager.setPagingEnabled(NLService.isListenerEnabled(this));
        // This keeps the tab strip following the pager, and the listener below keeps the pager
        // following the tabs. Any setCurrentItem call therefore ends up in onTabSelected too.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                if (NLService.isListenerEnabled(New_MainAcitivity.this)) {
                    viewPager.setCurrentItem(tab.getPosition());

                    if (tab.getPosition() == 0) {
                        searchButton.setVisibility(View.GONE);
                        tabLayout.getTabAt(0).setText("");
                        tabLayout.getTabAt(0).setIcon(getResources().getDrawable(R.drawable.ic_bell));
                        tabLayout.getTabAt(1).setText(getResources().getString(R.string.title_manage));
                        tabLayout.getTabAt(1).setIcon(null);
                        tabLayout.getTabAt(2).setText(getResources().getString(R.string.whats_deleted));

                        if (isPremiumFeatureEnabled()) {
                            tabLayout.getTabAt(2).setIcon(getResources().getDrawable(R.drawable.ic_premium_icon));
                        } else {
                            tabLayout.getTabAt(2).setIcon(null);
                        }
                    } else if (tab.getPosition() == 1) {
                        searchButton.setVisibility(View.INVISIBLE);
                        tabLayout.getTabAt(0).setText(getResources().getString(R.string.title_junk));
                        tabLayout.getTabAt(0).setIcon(null);
                        tabLayout.getTabAt(1).setText("");
                        tabLayout.getTabAt(1).setIcon(getResources().getDrawable(R.drawable.ic_not_bell));
                        tabLayout.getTabAt(2).setText(getResources().getString(R.string.whats_deleted));

                        if (isPremiumFeatureEnabled()) {
                            tabLayout.getTabAt(2).setIcon(getResources().getDrawable(R.drawable.ic_premium_icon));
                        } else {
                            tabLayout.getTabAt(2).setIcon(null);
                        }
                    } else {
                        // With premium gating on, the pager is moved back to page 0. Through the
                        // page-change listener the tab strip follows back to tab 0 and relabels
                        // itself, while the pro page opens on top.
                        if (isPremiumFeatureEnabled()) {
                            viewPager.setCurrentItem(0);
                            AdManager.getInstance().openProPage(New_MainAcitivity.this);
                        } else {
                            // Asks for the media permissions under code 172 before this page is
                            // used, then relabels the tabs with tab 2 in icon form.
                            requestMediaPermissions();
                            searchButton.setVisibility(View.GONE);
                            tabLayout.getTabAt(0).setText(getResources().getString(R.string.title_junk));
                            tabLayout.getTabAt(0).setIcon(null);
                            tabLayout.getTabAt(1).setText(getResources().getString(R.string.title_manage));
                            tabLayout.getTabAt(1).setIcon(null);
                            tabLayout.getTabAt(2).setText("");
                            tabLayout.getTabAt(2).setIcon(getResources().getDrawable(R.drawable.ic_whatsapp_icon));
                        }
                    }
                } else {
                    tabLayout.getTabAt(0).select();
                    viewPager.setCurrentItem(0);
                    // Selecting tab 0 above runs this callback again; only the tab tapped toasts.
                    if (tab.getPosition() != 0) showToast("Please allow permission");
                }
                // invalidateOptionsMenu makes the framework rebuild the toolbar menu for the new
                // page.
                rateButton.setVisibility(View.VISIBLE);
                invalidateOptionsMenu();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });

        // The page count of 3 must match the three tabs added above. Positions 0 to 2 are used
        // directly throughout this class.
        pagerAdapter = new TabsPagerAdapter(getSupportFragmentManager(), 3);
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Uses code 172. When that permission is granted, onRequestPermissionsResult goes on to open
     * the notification listener settings if access is still missing.
     */
    private void requestMediaPermissions() {
        if (!hasPermissions(getRequiredMediaPermissions())) {
            requestPermissionsIfMissing(getRequiredMediaPermissions(), 172);
        }
    }

    /**
     * Called only on API 23 and up, because Settings.canDrawOverlays exists from that level. With
     * overlay permission already held, only a toast is shown. Otherwise a dialog offers to open
     * the overlay settings screen under request code 202.
     */
    private void checkOverlayPermission() {
        if (!Settings.canDrawOverlays(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.app_name));
            builder.setIcon(R.drawable.app_icon);
            builder.setMessage(R.string.cdo_permission_msg);
            builder.setPositiveButton(R.string.allow, this::openOverlaySettingsForResult);
            builder.setNegativeButton(R.string.not_now, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            builder.create().show();
        } else {
            Toast.makeText(this, "CallerID Activated", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Maps a routing value to a page or screen. Null and unknown values do nothing. For example,
     * "manage_app" moves the pager to page 1. Because page changes pass through the tab listener,
     * a changed page without listener access is sent back to page 0 with a toast. Called from
     * onCreate with the launch extra and from exitMapperReceiver.
     */
    private void handleMapperAction(String mapperValue) {
        new StringBuilder().append("handleMapper: ").append(mapperValue);
        getIntent().getBooleanExtra("from_media_remove", false);

        if (mapperValue != null) {
            switch (mapperValue) {
                case "whats_delete":
                case "notification_history":
                    viewPager.setCurrentItem(2);
                    break;

                case "notificationcleaner":
                    AnalyticsLogger.logEvent(this, "AN_FIREBASE_FROM_NOTIFICATION_NOTI_CLEANER");
                    viewPager.setCurrentItem(0);

                    break;
                case "manage_app":
                    viewPager.setCurrentItem(1);
                    break;
                case "settings":
                    startActivity(new Intent(this, DNDActivity.class));
                    break;
                case "edit_create_group":
                    startActivity(new Intent(this, CreateGroupActivity.class));
                    break;
                case "permission_cdo":
                    // Keeps checkOverlayPermission's API 23 call off older devices.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        checkOverlayPermission();
                    }
                    break;
            }
        }
    }

    /**
     * OK opens this app's overlay settings without waiting for a result, and Cancel only closes
     * the dialog.
     */
    private void showOverlayPermissionRationale() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.overlay_permission));
        builder.setMessage(getResources().getString(R.string.overlay_permission_subtext))
                .setPositiveButton(getResources().getString(R.string.ok), this::openOverlaySettings)
                .setNegativeButton(getResources().getString(R.string.cancel), New_MainAcitivity::cancelDialog);
        builder.create().show();
    }

    /**
     * The counter kept in UserInfo limits this prompt to stored counts 0, 1 and 2. For example, a
     * stored 2 passes the check, prompts and saves 3, and from then on the method does nothing.
     * Both branches raise the count by one. The permission request branch is taken when phone
     * permission is missing or when Calldorado.g returns true. Otherwise the overlay rationale
     * dialog is shown.
     */
    private void promptCallerIdPermission() {
        UserInfo userInfo = new UserInfo(this);
        int cdoCount = userInfo.getCallCount();
        System.out.println("cdoCount11 " + cdoCount);
        if (cdoCount <= 2) {
            System.out.println("cdoCount12 " + cdoCount);
            AppLifecycleFlags.suppressAds = false;
            if (!hasPermissions(phonePermissions) || Calldorado.g(this, Settings.ACTION_MANAGE_OVERLAY_PERMISSION)) {
                System.out.println("cdoCount15 " + cdoCount);
                cdoCount++;
                userInfo.setCallCount(cdoCount);
                requestPermissionsIfMissing(phonePermissions, 102);
                System.out.println("cdoCount16 " + cdoCount);
            } else {
                System.out.println("cdoCount13 " + cdoCount);
                cdoCount++;
                userInfo.setCallCount(cdoCount);
                showOverlayPermissionRationale();
                System.out.println("cdoCount14 " + cdoCount);
            }
            System.out.println("cdoCount17 " + cdoCount);
        }
    }

    /**
     * A launch with "fromPermission" true must first hold the media permissions (code 103). Once
     * held, the media detector service starts and then the caller-ID prompt runs, the same steps
     * the code 103 grant handler takes. Any other launch goes straight to the caller-ID prompt.
     */
    private void checkPermissionsOnStart() {
        if (getIntent().getBooleanExtra("fromPermission", false)) {
            if (!hasPermissions(getRequiredMediaPermissions())) {
                requestPermissionsIfMissing(getRequiredMediaPermissions(), 103);
            } else {
                startService(new Intent(this, MediaDetectorService.class));
                promptCallerIdPermission();
            }
        } else {
            promptCallerIdPermission();
        }
    }

    /**
     * True only when the remote flag equals "1" and no purchase is recorded. For example, a flag
     * of "1" with a purchase gives false, so the deleted-media page opens normally.
     */
    private boolean isPremiumFeatureEnabled() {
        if (AppSettings.whatsDeletePremiumFlag.equals("1")) {
            return !AppSettings.isPurchased(this);
        }
        return false;
    }

    /**
     * The same "1" flag controls both the toolbar pro button and the drawer's pro item in
     * onCreate.
     */
    private boolean isProEnabled() {
        return AppSettings.proButtonFlag.equals("1");
    }

    /**
     * Its signature matches DialogInterface.OnClickListener so it can serve as the dialog's
     * positive button. The "package:" URI opens this app's own entry in the overlay settings
     * rather than the full list.
     */
    private void openOverlaySettingsForResult(DialogInterface dialog, int which) {
        dialog.cancel();
        // suppressAds is cleared before every hand-off to a system screen or permission prompt
        // in this class.
        AppLifecycleFlags.suppressAds = false;
        startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getApplicationContext().getPackageName())), 202);
    }

    /**
     * Same overlay settings hand-off as openOverlaySettingsForResult, but started without a
     * request code, so no result comes back.
     */
    private void openOverlaySettings(DialogInterface dialog, int which) {
        dialog.cancel();
        AppLifecycleFlags.suppressAds = false;
        startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getApplicationContext().getPackageName())));
    }

    /**
     * Static because it needs no activity state. It is passed as a method reference for the
     * dialog's cancel button.
     */
    private static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * The View parameter lets it serve as the pro button's click listener through a method
     * reference.
     */
    private void openProPage(View view) {
        AdManager.getInstance().openProPage(New_MainAcitivity.this);
    }

    /**
     * Logs the analytics event first, then shows the rate dialog, with the first argument set to
     * true.
     */
    private void onRateClick(View view) {
        AnalyticsLogger.logEvent(this, "AN_FIREBASE_MORE_RATEUS");
        new RateUsHelper().showRateDialog(true, this);
    }

    /**
     * Switches to the app-management page when the in-app settings action arrives. Any other
     * action or a null action is ignored.
     */
    private final BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null && intent.getAction().equals("com.quantum.settings.notification.action")) {
                viewPager.setCurrentItem(1);
            }
        }
    };

    /**
     * Created with the activity on the main thread, so the poller and anything posted here run on
     * the main thread.
     */
    private final Handler handler = new Handler();

    // Polls every second until notification access is granted, then restarts this screen
    private final Runnable notificationAccessPoller = new Runnable() {
        // Below API 23 the poll stops without rescheduling itself. The NEW_TASK and CLEAR_TASK
        // flags finish this instance and start a fresh one, so setupTabs runs again and enables
        // paging.
        @Override
        @TargetApi(Build.VERSION_CODES.M)
        public void run() {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return;
            }
            if (NLService.isListenerEnabled(New_MainAcitivity.this)) {
                Intent intent = new Intent(New_MainAcitivity.this, New_MainAcitivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else {
                handler.postDelayed(this, 1000L);
            }
        }
    };

    /**
     * Used by the drawer's deleted-media entry, 500 ms after it opens the listener settings.
     */
    private void showNotificationAccessPrompt() {
        NotificationAccessHelper.show(this, getResources().getString(R.string.notification_access));
    }

    /**
     * Called through UpdateListener and by onActivityResult after an update is declined, so the
     * launch prompt comes after the update step.
     */
    @Override
    public void showRatePrompt() {
        if (!fromCallRado) {
            AdManager.getInstance().showLaunchPrompt(this);
        }
    }

    @Override
    public void onUpdateStateChanged() {}

    /**
     * Used after a code 172 grant, 500 ms after the listener settings open.
     */
    private void showNotificationAccessNotice() {
        NotificationAccessHelper.show(this, getResources().getString(R.string.notification_access));
    }

    /**
     * A local broadcast carrying both "click_type" and "click_value" is routed through
     * handleMapperAction. Only the value decides the target, and a missing extra makes the
     * broadcast do nothing.
     */
    final BroadcastReceiver exitMapperReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String clickType = intent.getStringExtra("click_type");
            String clickValue = intent.getStringExtra("click_value");
            new StringBuilder().append("Checking ExitPage On Receive..").append(clickType).append("  ").append(clickValue);
            if (clickType != null && clickValue != null) {
                handleMapperAction(clickValue);
            }
        }
    };

    /**
     * API 33 and up uses the three granular media permissions, and older levels use the two
     * storage permissions. A new array is built on each call. Result handling looks only at
     * grantResults[0], the first entry of this array.
     */
    public String[] getRequiredMediaPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO
            };
        } else {
            return new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
        }
    }

    /**
     * Any non-OK result from the update flow, whether cancelled or failed, is reported to the
     * update manager and followed by the rate prompt. Other request codes only reach super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == InAppUpdateManager.REQUEST_CODE) {
            if (resultCode != RESULT_OK) {
                updateManager.onUpdateCanceled();
                showRatePrompt();
                System.out.println("InAppUpdateManager MainActivityV2.onActivityResult RESULT_CANCELED " + resultCode);
            } else {
                System.out.println("InAppUpdateManager MainActivityV2.onActivityResult RESULT_OK " + resultCode);
            }
        }
    }

    /**
     * The search and rate buttons must be found before setupTabs, whose listener uses them.
     * setupTabs must run before handleMapperAction, which moves viewPager.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        LocalBroadcastManager.getInstance(this).registerReceiver(exitMapperReceiver, new IntentFilter("Exit_Mapper_For_App"));

        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        rootLayout = findViewById(R.id.rl_root_layout);
        proButton = findViewById(R.id.nav_pro);
        rateButton = findViewById(R.id.nav_rate);
        searchButton = findViewById(R.id.nav_search);

        // The toolbar pro button and the drawer's pro item follow the same flag, so they are
        // always shown or hidden together.
        proButton.setVisibility(isProEnabled() ? View.VISIBLE : View.GONE);
        navigationView.getMenu().findItem(R.id.nav_pro).setVisible(isProEnabled());

        checkPermissionsOnStart();
        setupNavigationDrawer();
        setupTabs();

        proButton.setOnClickListener(this::openProPage);
        rateButton.setOnClickListener(this::onRateClick);

        // The banner view comes from createBannerView and is added under the main content.
        LinearLayout bannerContainer = findViewById(R.id.adsbanner);
        bannerContainer.addView(createBannerView());

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.quantum.settings.notification.action");
        // This is unregistered in onDestroy without a try. Registration and unregistration must
        // stay paired one-to-one, or unregisterReceiver throws. The action comes from this app
        // only; from API 33 on the receiver says so.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(notificationReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(notificationReceiver, filter);
        }

        // The update check's outcome returns through onActivityResult under
        // InAppUpdateManager.REQUEST_CODE.
        updateManager = new InAppUpdateManager(this);
        updateManager.checkForUpdate(this);

        fromCallRado = getIntent().getBooleanExtra("fromCallRado", false);
        // A launch without "click_value" passes null, which handleMapperAction ignores.
        handleMapperAction(getIntent().getStringExtra("click_value"));
    }

    /**
     * Removing the poller stops a destroyed instance from relaunching the activity later. Both
     * receivers registered in onCreate are released here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (handler != null) handler.removeCallbacks(notificationAccessPoller);
        } catch (Exception e) {
            e.printStackTrace();
        }
        unregisterReceiver(notificationReceiver);
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(exitMapperReceiver);
        } catch (Exception e) {}
    }

    /**
     * With the search view open (isIconified false), back collapses it. On page 0, with the drawer closed,
     * back shows the exit prompt and is consumed. Otherwise the pager returns to page 0 and the
     * drawer is closed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (searchView != null && !searchView.isIconified()) {
                searchView.setIconified(true);
                return false;
            } else if (viewPager.getCurrentItem() == 0 && !drawerLayout.isDrawerOpen(GravityCompat.START)) {
                AdManager.getInstance().showExitPrompt(this, rootLayout);
                return true;
            } else {
                viewPager.setCurrentItem(0);
                drawerLayout.closeDrawer(GravityCompat.START);
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The drawer is always closed afterwards. Returning false means NavigationView does
     * not mark the tapped item as checked.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.nav_history:
                // Opens the history screen after logging the analytics event. The drawer closes
                // below.
                AnalyticsLogger.logEvent(this, "AN_FIREBASE_DASHBOARD_HISTORY");
                startActivity(new Intent(this, HistoryActivity.class));
                break;
            case R.id.nav_edit:
                startActivity(new Intent(this, CreateGroupActivity.class));
                // The full-screen ad is requested right after the edit-group screen is started.
                showFullAds();
                break;
            case R.id.nav_setting:
                startActivity(new Intent(this, DNDActivity.class));
                showFullAds();
                break;
            case R.id.nav_share:
                AnalyticsLogger.logEvent(this, "AN_FIREBASE_MORE_SHARE_APPS");
                new AdsHelper().shareApp(this);
                break;
            case R.id.nav_about:
                AnalyticsLogger.logEvent(this, "AN_FIREBASE_MORE_ABOUTUS");
                AdManager.getInstance().openAboutUs(this);
                break;
            case R.id.nav_feedback:
                AnalyticsLogger.logEvent(this, "AN_FIREBASE_MORE_FEEDBACK");
                new AdsHelper().sendFeedback(this);
                break;
            case R.id.nav_free_apps:
                AnalyticsLogger.logEvent(this, "AN_FIREBASE_MORE_FREEAPPS");
                new AdsHelper().openFreeApps(this);
                break;
            // Three gates in order: premium gating sends the user to the pro page, missing media
            // permissions are requested under code 172, and missing listener access opens its
            // settings. Only when all three pass is a full-screen ad shown.
            case R.id.nav_whats:
                if (isPremiumFeatureEnabled()) {
                    AdManager.getInstance().openProPage(New_MainAcitivity.this);
                } else {
                    if (!hasPermissions(getRequiredMediaPermissions())) {
                        requestPermissionsIfMissing(getRequiredMediaPermissions(), 172);
                    } else if (!NLService.isListenerEnabled(this)) {
                        AppLifecycleFlags.suppressAds = false;
                        // The access hint is posted 500 ms after the settings screen opens, and
                        // the poll starts after 1 s, replacing a poll already waiting. Both are
                        // cancelled only by onDestroy removing notificationAccessPoller, not the
                        // one-off hint handler.
                        startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
                        new Handler().postDelayed(this::showNotificationAccessPrompt, 500L);
                        handler.removeCallbacks(notificationAccessPoller);
                        handler.postDelayed(notificationAccessPoller, 1000L);
                    } else {
                        showFullAds();
                    }
                }
                break;
            case R.id.nav_pro:
                AdManager.getInstance().openProPage(New_MainAcitivity.this);
                break;
            default:
                break;
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only grantResults[0] decides each branch. An empty array, as from a cancelled request,
        // leaves every branch untouched.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // On refusal, when shouldShowRationale reports false, the dialog's Grant opens this app's
        // details settings, because another request would not show a system prompt. Otherwise
        // Grant asks again under the same code.
        if (requestCode == 171) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                getResources().getString(R.string.permission_message);
                String message = !shouldShowRationale(getRequiredMediaPermissions()) ?
                        getResources().getString(R.string.require_all_permission) :
                        getResources().getString(R.string.must_require_permission);
                showPermissionDialog(message, "Grant", "Deny", new BaseActivity.DialogCallback() {
                    @Override
                    @SuppressLint("NewApi")
                    public void onAccepted(DialogInterface dialog) {
                        if (!shouldShowRationale(getRequiredMediaPermissions())) {
                            Intent settingsIntent = new Intent();
                            settingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            settingsIntent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(settingsIntent);
                        } else {
                            requestPermissionsIfMissing(getRequiredMediaPermissions(), 171);
                        }
                    }

                    @Override
                    public void onDenied(DialogInterface dialog) {}
                });
            }
        }

        if (requestCode == 172) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                getResources().getString(R.string.permission_message);
                String message = !shouldShowRationale(getRequiredMediaPermissions()) ?
                        getResources().getString(R.string.require_all_permission) :
                        getResources().getString(R.string.must_require_permission);
                showPermissionDialog(message, "Grant", "Deny", new BaseActivity.DialogCallback() {
                    @Override
                    @SuppressLint("NewApi")
                    public void onAccepted(DialogInterface dialog) {
                        if (!shouldShowRationale(getRequiredMediaPermissions())) {
                            Intent settingsIntent = new Intent();
                            settingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            settingsIntent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(settingsIntent);
                        } else {
                            requestPermissionsIfMissing(getRequiredMediaPermissions(), 172);
                        }
                    }

                    @Override
                    public void onDenied(DialogInterface dialog) {}
                });
            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (!NLService.isListenerEnabled(this)) {
                    AppLifecycleFlags.suppressAds = false;
                    startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
                    new Handler().postDelayed(this::showNotificationAccessNotice, 500L);
                    handler.postDelayed(notificationAccessPoller, 1000L);
                }
            }
        }

        if (requestCode == 103) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                getResources().getString(R.string.permission_message);
                String message = !shouldShowRationale(getRequiredMediaPermissions()) ?
                        getResources().getString(R.string.require_all_permission) :
                        getResources().getString(R.string.must_require_permission);
                showPermissionDialog(message, "Grant", "Deny", new BaseActivity.DialogCallback() {
                    @Override
                    @SuppressLint("NewApi")
                    public void onAccepted(DialogInterface dialog) {
                        if (!shouldShowRationale(getRequiredMediaPermissions())) {
                            Intent settingsIntent = new Intent();
                            settingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            settingsIntent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(settingsIntent);
                        } else {
                            requestPermissionsIfMissing(getRequiredMediaPermissions(), 103);
                        }
                    }

                    @Override
                    public void onDenied(DialogInterface dialog) {
                        if (dialog != null) dialog.dismiss();
                    }
                });
            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startService(new Intent(this, MediaDetectorService.class));
                promptCallerIdPermission();
            }
        }

        if (requestCode == 102) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // Each refusal raises the stored ask counter by one before the dialog appears.
                NotiBlockerPrefs.setAskPermissionCount(this, NotiBlockerPrefs.getAskPermissionCount(this) + 1);
                getResources().getString(R.string.permission_message);
                String message = !shouldShowRationale(phonePermissions) ?
                        getResources().getString(R.string.require_all_permission) :
                        getResources().getString(R.string.must_require_permission);
                showPermissionDialog(message, "Grant", "Deny", new BaseActivity.DialogCallback() {
                    @Override
                    @SuppressLint("NewApi")
                    public void onAccepted(DialogInterface dialog) {
                        if (!shouldShowRationale(phonePermissions)) {
                            Intent settingsIntent = new Intent();
                            settingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            settingsIntent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(settingsIntent);
                        } else {
                            requestPermissionsIfMissing(phonePermissions, 102);
                        }
                        if (dialog != null) dialog.dismiss();
                    }

                    @Override
                    public void onDenied(DialogInterface dialog) {
                        if (dialog != null) dialog.dismiss();
                    }
                });
            } else if (grantResults.length > 0) {
                // With phone permission granted, the overlay rationale is shown only when
                // Calldorado.g returns false.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AppLifecycleFlags.suppressAds = false;
                    if (!Calldorado.g(this, Settings.ACTION_MANAGE_OVERLAY_PERMISSION)) {
                        showOverlayPermissionRationale();
                    }
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    int count = NotiBlockerPrefs.getAskPermissionCount(this);
                    NotiBlockerPrefs.setAskPermissionCount(this, count + 1);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards resume to the update manager, which was created in onCreate.
        updateManager.onResume();
    }
}
