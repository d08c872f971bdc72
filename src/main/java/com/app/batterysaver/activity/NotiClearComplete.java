/*
 * Shows the screen after a clear and chooses between a rating prompt and a native ad. Premium
 * users and offline devices see neither. Otherwise, a non-empty rule in AppSettings.showRule other
 * than "0" shows the rating prompt every Nth clear, up to a prompt limit, using counters kept in
 * DndSettings.
 */
package com.app.batterysaver.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import app.ads3.AdsHelper;

import ads.AdManager;

import com.app.batterysaver.R;
import com.app.batterysaver.battery_module.BaseActivity;

import settings.DndSettings;

import app.settings.AppSettings;

public class NotiClearComplete extends BaseActivity {

    /**
     * A rating of 0 shows a toast and keeps the screen open. One to three stars send feedback, and
     * anything above three opens the store; both paths then finish the activity.
     */
    private void onSubmitRating(RatingBar ratingBar, View view) {
        float ratingStars = ratingBar.getRating();
        if (ratingStars == 0.0f) {
            showToast( "Please select rating stars" );
            return;
        }
        boolean isAtMostThreeStars = ratingStars <= 3.0f;
        if (isAtMostThreeStars & (ratingStars > 0.0f)) {
            new AdsHelper().sendFeedback( this );
        } else {
            new AdsHelper().openStore(this);
        }
        finish();

    }

    private void onBackClick(View view) {
        finish();
    }

    private void onRemoveAdsClick(View view) {
        AdManager.getInstance().showInterstitial(this);
    }

    private void showNativeAd(LinearLayout nativeLayout, LinearLayout rateLayout) {
        rateLayout.setVisibility( View.GONE );
        nativeLayout.setVisibility( View.VISIBLE );
        nativeLayout.addView(AdManager.getInstance().getNativeView( this ));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_noti_clear);


        DndSettings prefs = new DndSettings( NotiClearComplete.this);
        int clearCount = prefs.getClearCount();
        int promptCount = prefs.getPromptCount();
        System.out.println( "NotiClearComplete.onCreate " + clearCount + " , " + AppSettings.showRule );
        LinearLayout nativeLayout = findViewById( R.id.ll_banner_native_layout );
        LinearLayout rateLayout = findViewById( R.id.rateLL );
        // On this path both layouts are hidden and neither counter moves.
        if (AppSettings.isPremium(this) || !AdsHelper.isConnected( this )) {
            rateLayout.setVisibility( View.GONE );
            nativeLayout.setVisibility( View.GONE );
        }else if (AppSettings.showRule != null && !AppSettings.showRule.equals( "" ) && !AppSettings.showRule.equals( "0" )) {
            try {
                // rule format: "<max prompt count>#<show rating every N clears>"
                String[] splitRule = AppSettings.showRule.split("#");
                int maxPromptCount = Integer.parseInt(splitRule[0]);
                int clearInterval = Integer.parseInt(splitRule[1]);
                System.out.println( "NotiClearComplete.onCreate showCount " + clearInterval + " " + maxPromptCount + " " + promptCount );
                if (promptCount <= maxPromptCount) {
                    System.out.println( "NotiClearComplete.onCreate countPref if " + promptCount );
                    if (clearCount % clearInterval == 0) {
                        System.out.println( "NotiClearComplete.onCreate showCount " + clearCount + " " + clearInterval );
                        rateLayout.setVisibility( View.VISIBLE );
                        nativeLayout.setVisibility( View.GONE );
                    } else {
                        showNativeAd( nativeLayout, rateLayout );
                    }
                } else {
                    System.out.println( "NotiClearComplete.onCreate countPref else " + promptCount );
                    showNativeAd( nativeLayout, rateLayout );
                }
                // Both counters go up by one each time the rule parses, whichever layout was
                // shown.
                prefs.setPromptCount( promptCount + 1);
                prefs.setClearCount( clearCount + 1 );
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showNativeAd( nativeLayout, rateLayout );
        }

        RatingBar ratingBar = findViewById(R.id.ratingBar1);

        findViewById( R.id.submitlinear ).setOnClickListener( view -> onSubmitRating( ratingBar, view ) );

        findViewById(R.id.back).setOnClickListener(view -> onBackClick(view));

        findViewById(R.id.remove_ads).setOnClickListener(view -> onRemoveAdsClick(view));

        // Called last in onCreate, after the remove_ads listener that calls showInterstitial has
        // been attached.
        AdManager.getInstance().loadInterstitial(this, true);

    }
}
