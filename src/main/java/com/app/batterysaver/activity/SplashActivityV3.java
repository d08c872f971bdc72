package com.app.batterysaver.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.app.batterysaver.engine.TransLaunchFullAdsActivity;

import app.info.NotiBlockerPrefs;

/**
 * The launcher. The first run goes to the onboarding, later runs to the launch gate; the click
 * extras of a notification tap or a push go along.
 */
public class SplashActivityV3 extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent next;
        if (NotiBlockerPrefs.isGrantPermissionDefault(this)) {
            next = new Intent(this, TransLaunchFullAdsActivity.class).putExtra("full_ads_type", "Launch");
        } else {
            next = new Intent(this, PermissionActivity.class);
        }
        startActivity(next
                .putExtra("click_type", getIntent().getStringExtra("click_type"))
                .putExtra("click_value", getIntent().getStringExtra("click_value")));
        finish();
    }
}
