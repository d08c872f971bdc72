/*
 * Shows a list of extra actions under a toolbar with an up arrow, with a banner from
 * createBannerView added to the adsbanner layout. Rows rl1 to rl6 each first log their own
 * analytics event through AnalyticsLogger and then hand the click to AdManager, AdsHelper or
 * RateUsHelper. rlDND opens DNDActivity without logging anything, and the home button finishes the
 * screen.
 */
package com.app.batterysaver.battery_module;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import analytics.AnalyticsLogger;
import app.ads3.AdsHelper;
import ads.AdManager;
import ads.RateUsHelper;

import com.app.batterysaver.R;
import com.app.batterysaver.activity.DNDActivity;

public class MoreActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // The up arrow is enabled only when the toolbar has become the action bar;
        // onOptionsItemSelected handles its press.
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);

        ((LinearLayout) this.findViewById(R.id.adsbanner)).addView(createBannerView());

        findViewById(R.id.rl1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsLogger.logEvent(MoreActivity.this,"AN_FIREBASE_MORE_PRO_APPS");
                AdManager.getInstance().openProApps(MoreActivity.this);
            }
        });
        findViewById(R.id.rl2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsLogger.logEvent(MoreActivity.this,"AN_FIREBASE_MORE_FREEAPPS");
                // A new AdsHelper is created on each click, as the rl3 and rl5 handlers also do.
                new AdsHelper().openFreeApps(MoreActivity.this);
            }
        });
        findViewById(R.id.rl3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsLogger.logEvent(MoreActivity.this,"AN_FIREBASE_MORE_FEEDBACK");
                new AdsHelper().sendFeedback(MoreActivity.this);
            }
        });
        findViewById(R.id.rl4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsLogger.logEvent(MoreActivity.this,"AN_FIREBASE_MORE_ABOUTUS");
                AdManager.getInstance().openAboutUs(MoreActivity.this);
            }
        });
        findViewById(R.id.rl5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsLogger.logEvent(MoreActivity.this,"AN_FIREBASE_MORE_SHARE_APPS");
                new AdsHelper().shareApps(MoreActivity.this);
            }
        });
        findViewById(R.id.rl6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsLogger.logEvent(MoreActivity.this,"AN_FIREBASE_MORE_RATEUS");
                new RateUsHelper().showRateDialog(true, MoreActivity.this);
            }
        });
        findViewById(R.id.rl7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        findViewById(R.id.rlDND).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MoreActivity.this, DNDActivity.class));
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // android.R.id.home is the up arrow enabled in onCreate; finishing returns to
            // whichever activity is below this one in the task.
            case android.R.id.home:
                MoreActivity.this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
