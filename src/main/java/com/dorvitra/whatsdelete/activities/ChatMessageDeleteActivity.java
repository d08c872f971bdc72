/*
 * Asks the user to confirm deleting messages or media. The wording depends on the "file_type"
 * extra: "conversation" shows the "count" extra, and any other value shows the permanent-deletion
 * wording. Confirm returns RESULT_OK and closes the screen, while cancel closes it with no result.
 * A native ad fills the banner area unless the app is ad-free.
 */
package com.dorvitra.whatsdelete.activities;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;

import app.binding.ChatMessageDeleteBinding;
import app.resources.StringResources;

import io.reactivex.disposables.CompositeDisposable;

import app.settings.AppSettings;

public class ChatMessageDeleteActivity extends BaseActivity {
    private String fileType;
    private int count;
    private ChatMessageDeleteBinding binding;

    public ChatMessageDeleteActivity() {
        new CompositeDisposable();
        count = 0;
    }

    public void inflateBinding() {
        binding = ChatMessageDeleteBinding.inflate(getLayoutInflater());
        new Gson();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateBinding();
        setContentView(binding.getRoot());

        fileType = getIntent().getStringExtra("file_type");
        getIntent().getStringExtra("username");
        count = getIntent().getIntExtra("count", 0);
        // The match ignores case, so "Conversation" also shows the count, which is 0 when the
        // extra is absent.
        if (fileType.equalsIgnoreCase("conversation")) {
            binding.deleteText.setText(getResources().getString(StringResources.chat_item_deleteprompt_msg) + " " + count + " "
                    + getResources().getString(StringResources.selected_item));
        } else if (fileType.equalsIgnoreCase("videoActivity")) {
                binding.deleteText.setText(getResources().getString(StringResources.chat_item_deleteprompt_msg)+ " "+getResources().getString(StringResources.permanently));
        }
        else {
            binding.deleteText.setText(getResources().getString(StringResources.chat_item_deleteprompt_msg) + " "+getResources().getString(StringResources.permanently));
        }
        if ( AppSettings.isAdFree(this)) {
            binding.adsBanner.setVisibility(View.GONE);
        } else {
            loadNativeAd(binding.adsBanner);
        }
        // The result carries no data, so the caller must already know which items the user was
        // confirming.
        binding.yesDelete.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });

        binding.cancel.setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
