package com.dorvitra.whatsdelete.activities;

import android.os.Bundle;
import android.view.View;

import com.dorvitra.whatsdelete.model.MediaData;

import java.io.File;
import java.util.List;

import app.binding.AttachmentDeletePromptBinding;
import app.home.MediaFragment;
import app.media2.MediaStoreHelper;
import app.resources.StringResources;
import app.settings.AppSettings;

/**
 * Confirm screen for deleting the media tab's selected files; on confirm it deletes them, and the
 * media tab reloads when it shows again.
 */
public class AttachmentDeletePrompt extends BaseActivity {

    private AttachmentDeletePromptBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AttachmentDeletePromptBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        int count = getIntent().getIntExtra("count", 0);
        List<String> selectedIds = getIntent().getStringArrayListExtra("mSelectedMedia");
        List<MediaData> media = (List<MediaData>) getIntent().getSerializableExtra("mediaDat_list");
        binding.deleteText.setText(getString(StringResources.chat_item_deleteprompt_msg) + " " + count + " "
                + getString(StringResources.selected_item));
        if (AppSettings.isAdFree(this)) {
            binding.adsBanner.setVisibility(View.GONE);
        } else {
            loadNativeAd(binding.adsBanner);
        }
        binding.yesDelete.setOnClickListener(v -> {
            for (MediaData item : media) {
                if (selectedIds.contains(item.getId())) {
                    File file = new File(item.getFilePath());
                    MediaStoreHelper.deleteFromMediaStore(getContentResolver(), file);
                    file.delete();
                }
            }
            MediaFragment.filterChanged = true;
            showToast(getString(StringResources.deleted_media));
            finish();
        });
        binding.cancel.setOnClickListener(v -> finish());
    }
}
