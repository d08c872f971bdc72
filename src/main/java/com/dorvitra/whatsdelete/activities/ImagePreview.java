package com.dorvitra.whatsdelete.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;

import app.binding.ImagePreviewBinding;
import app.home.MediaFragment;
import app.media2.MediaStoreHelper;
import app.resources.StringResources;
import app.settings.AppSettings;

/**
 * One recovered image, full screen, to share, save to the gallery, post as status or delete.
 */
public class ImagePreview extends BaseActivity {

    private static final String EXTRA_PATH = "image_path";
    private static final int REQUEST_DELETE = 203;

    private String path;

    public static void launch(Activity activity, String path) {
        activity.startActivity(new Intent(activity, ImagePreview.class).putExtra(EXTRA_PATH, path));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImagePreviewBinding binding = ImagePreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        path = getIntent().getStringExtra(EXTRA_PATH);
        binding.image.setImageURI(Uri.fromFile(new File(path)));
        binding.priBack.setOnClickListener(v -> finish());
        binding.share.setOnClickListener(v -> FileViewActivity.shareImage(this, FileViewActivity.contentUri(this, path)));
        binding.download.setOnClickListener(v -> startActivity(new Intent(this, AttachmentDownload.class)
                .putExtra("className", "ImagePreview")
                .putExtra("fileUriImage", path)));
        binding.setAsStatus.setOnClickListener(v -> startActivity(new Intent(this, PostWA_Status.class)
                .putExtra(PostWA_Status.keyFilePathVideo, path)));
        binding.delete.setOnClickListener(v -> startActivityForResult(new Intent(this, ChatMessageDeleteActivity.class)
                .putExtra("file_type", "imagePreview"), REQUEST_DELETE));
        if (!AppSettings.isAdFree(this)) {
            loadBannerAd(binding.adsBanner);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DELETE && resultCode == RESULT_OK) {
            File file = new File(path);
            MediaStoreHelper.deleteFromMediaStore(getContentResolver(), file);
            file.delete();
            MediaFragment.filterChanged = true;
            showToast(getString(StringResources.deleted_media));
            finish();
        }
    }
}
