/*
 * Decides, right after launch, whether to show a billing page first or go straight to a
 * full-screen ad, and then hands off to the main screen. onCreate picks the path from the
 * subscription state, a remote billing flag and a persisted launch counter. The billing path
 * returns through resultLauncher into handleResult, which moves on to the ad only on RESULT_OK.
 * Every ad path ends in finishToMain or goToMainAndFinish, and both pass notification click extras
 * on through startWithClickExtras.
 */
package com.app.batterysaver.engine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import ads.AdManager;
import config.AdsConfig;
import app.ads3.AdsHelper;
import app.identity.ActivityNameResolver;
import app.settings.AppSettings;

import com.app.batterysaver.R;
import com.app.batterysaver.battery_module.New_MainAcitivity;

import engine.app.inapp.BillingListActivity;

public class TransLaunchFullAdsActivity extends AppCompatActivity {
    private AdsConfig adsConfig;
    /**
     * Read from the "full_ads_type" extra; only the value "Launch", in any letter case, leads to
     * an ad or to the main screen being started.
     */
    private String adsType;
    /**
     * Holds the persisted count of billing-page openings plus the purchase and opt-out flags that
     * onCreate checks.
     */
    private ActivityNameResolver launchCounter;

    /**
     * Registered as a field initializer so that it exists before the activity starts, as the
     * activity result API requires.
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::handleResult
    );

    private void showFullAds() {
        if (!AdsHelper.canShowAds(this)) {
            goToMainAndFinish();
        }else if ("Launch".equalsIgnoreCase(adsType)) {
            AdManager.getInstance().showLaunchFullAds(this, this::finishToMain);
        }
    }

    private void openBillingFromSplash() {
        // The count goes up before the page opens, so the limit check in onCreate counts this
        // opening on the next launch.
        int count = launchCounter.getLaunchCount();
        launchCounter.setLaunchCount(count + 1);
        Intent intent = new Intent(this, BillingListActivity.class);
        intent.putExtra("fromSplash", true);
        resultLauncher.launch(intent);
    }

    private void goToMainAndFinish() {
        // The activity always finishes, but the main screen is started only for the "Launch" type.
        if ("Launch".equalsIgnoreCase(adsType)) {
            startWithClickExtras(New_MainAcitivity.class);
        }
        finish();
    }

    private void finishToMain() {
        finish();
        startWithClickExtras(New_MainAcitivity.class);
    }

    // Passes any notification click data, and whether the onboarding came first, on to the started screen.
    private void startWithClickExtras(Class<?> target) {
        Intent intent = getIntent();
        String clickType = intent.getStringExtra("click_type");
        String clickValue = intent.getStringExtra("click_value");
        // fromPermission defaults to false when the incoming intent lacks it.
        Intent next = new Intent(this, target).putExtra("fromPermission", intent.getBooleanExtra("fromPermission", false));
        try {
            // Click data is passed on only when both type and value are present; a lone type or
            // value is dropped.
            if (clickType != null && clickValue != null) {
                startActivity(next
                        .putExtra("click_type", clickType)
                        .putExtra("click_value", clickValue));
            } else {
                startActivity(next);
            }
        } catch (Exception e) {
            // If starting with the extras throws, this retries with a bare intent so the user
            // still reaches the target.
            startActivity(new Intent(this, target));
        }
    }

    private void handleResult(ActivityResult result) {
        // Any other result code does nothing here.
        if (result.getResultCode() == Activity.RESULT_OK) {
            showFullAds();
        }
    }

    @Override
    public void onBackPressed() {
        goToMainAndFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trans_full_ads_activity);
        adsConfig = AdsConfig.getInstance();
        launchCounter = new ActivityNameResolver(this);
        Intent intent = getIntent();

        if (intent != null) {
            adsType = intent.getStringExtra("full_ads_type");
        }

        // When the remote flag is "0" and there is no subscription, billing is skipped and the ad
        // path runs at once.
        if (AppSettings.billingPageFlag.equals("0") && !AppSettings.isSubscribed(this)) {
            showFullAds();
        }
        else if ((AdsHelper.billingLaunchLimit != null && Integer.parseInt(AdsHelper.billingLaunchLimit) >= launchCounter.getLaunchCount()) && (!launchCounter.isPurchased() && !AppSettings.isSubscribed(this) && !launchCounter.isDontShowBilling())) {
            // Billing opens while the parsed limit is at least the stored count and the user has
            // not purchased, subscribed or opted out. For example, limit "3" with count 2 gives 3
            // >= 2, so the page opens and the count becomes 3; with count 4 it is skipped.
            // billingLaunchLimit must hold a decimal integer when it is non-null, because it is
            // parsed directly.
            openBillingFromSplash();
        } else {
            showFullAds();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
