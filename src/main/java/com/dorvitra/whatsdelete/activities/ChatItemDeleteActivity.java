/*
 * Asks the user to confirm deleting the selected chat threads. The prompt shows the "count" extra,
 * which is 0 when absent. Confirming returns RESULT_OK, raises ChatFragment.refreshPending and
 * closes the screen, while cancel closes it with no result. A native ad fills the banner area
 * unless the app is ad-free.
 */
package com.dorvitra.whatsdelete.activities;

import android.os.Bundle;
import android.view.View;

import app.binding.ChatItemDeleteBinding;
import app.home.ChatFragment;
import app.resources.StringResources;

import app.model.ChatThread;

import java.util.List;

import app.settings.AppSettings;

public class ChatItemDeleteActivity extends BaseActivity {

    private int count = 0;
    private List<ChatThread> chatList;
    private ChatItemDeleteBinding binding;
    public void inflateBinding() {
        binding = ChatItemDeleteBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateBinding();
        setContentView(binding.getRoot());

        count = getIntent().getIntExtra("count", 0);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            chatList = (List<ChatThread>) bundle.getSerializable("chat_list");
        }
        // With count 3 the text reads as the delete prompt, then "3", then the selected-item
        // label, separated by spaces.
        binding.deleteText.setText(getResources().getString(StringResources.chat_item_deleteprompt_msg) + " " + count + " "
                + getResources().getString(StringResources.selected_item));

        if (AppSettings.isAdFree(this)) {
            binding.adsBanner.setVisibility(View.GONE);
        } else {
            loadNativeAd(binding.adsBanner);
        }

        binding.yesDelete.setOnClickListener(v -> {
            setResult(RESULT_OK);
            // Confirmation is signalled both by the result code and by the static
            // ChatFragment.refreshPending flag.
            ChatFragment.refreshPending = true;
            finish();
        });

        binding.cancel.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
