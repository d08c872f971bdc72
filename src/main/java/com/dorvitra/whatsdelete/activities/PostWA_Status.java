package com.dorvitra.whatsdelete.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.app.batterysaver.R;

import app.binding.PostStatusBinding;

/**
 * Confirm screen that hands a file to the messenger, where the user posts it as their status.
 */
public class PostWA_Status extends BaseActivity {

    public static final String keyFilePathVideo = "file_path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PostStatusBinding binding = PostStatusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String path = getIntent().getStringExtra(keyFilePathVideo);
        binding.rlPostStatus.setOnClickListener(v -> {
            Uri uri = FileViewActivity.contentUri(this, path);
            Intent intent = new Intent(Intent.ACTION_SEND)
                    .setPackage("com.whatsapp")
                    .setType(getContentResolver().getType(uri))
                    .putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                showToast(getString(R.string.no_messenger));
            }
            finish();
        });
        binding.rlPostStatusCancel.setOnClickListener(v -> finish());
    }
}
