package com.dorvitra.whatsdelete.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorvitra.whatsdelete.activities.BaseActivity;

import app.binding.VideoCompletedPromptBinding;
import app.settings.AppSettings;

/**
 * The prompt at the end of a video, with an ad: watch again answers RESULT_OK, back to the list
 * answers RESULT_CANCELED.
 */
public class ShowAdsVideoReplayDialog extends BaseActivity {

    public static void show(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ShowAdsVideoReplayDialog.class), 13);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoCompletedPromptBinding binding = VideoCompletedPromptBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (AppSettings.isAdFree(this)) {
            binding.adsBanner.setVisibility(View.GONE);
        } else {
            loadNativeAd(binding.adsBanner);
        }
        binding.rlWatchAgain.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
        binding.rlBackToList.setOnClickListener(v -> finish());
    }
}
