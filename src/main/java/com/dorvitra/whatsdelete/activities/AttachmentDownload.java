/*
 * Shows a confirmation screen for saving media, then copies the chosen files into the app's media
 * folder when the user taps save. The caller's name comes from the "className" extra, with either
 * one path in "fileUriImage" or a list in "fileUriImageList". A native ad is shown unless the app
 * is ad-free. On save, the caller's name picks one of three actions: copy the single file, copy
 * every listed file, or only report RESULT_OK. The screen then closes. Cancel closes it without a
 * result.
 */
package com.dorvitra.whatsdelete.activities;

import android.os.Bundle;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

import app.binding.AttachmentDownloadBinding;
import app.media2.AppPreferences;
import app.media2.MediaFiles;
import app.resources.StringResources;
import app.settings.AppSettings;

public class AttachmentDownload extends BaseActivity {
    private String className;
    private ArrayList < String > fileUriList;
    private String fileUri;
    private AttachmentDownloadBinding binding;
    public void inflateBinding() {
        binding = AttachmentDownloadBinding.inflate(getLayoutInflater());
        new AppPreferences(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateBinding();
        setContentView(binding.getRoot());
        getIntent().getStringExtra("copypath");
        className = getIntent().getStringExtra("className");
        fileUri = getIntent().getStringExtra("fileUriImage");
        fileUriList = getIntent().getStringArrayListExtra("fileUriImageList");
        if ( AppSettings.isAdFree(this)) {
            binding.adsBanner.setVisibility(View.GONE);
        } else {
            loadNativeAd(binding.adsBanner);
        }
        binding.save.setOnClickListener(v -> {
            // Caller names are compared without regard to case, so "imagepreview" picks this
            // branch too.
            if ( className.equalsIgnoreCase("ImagePreview")) {
                // The destination keeps the source's file name, for example "/x/y/a.jpg" becomes
                // rootPath + "Media/a.jpg", and copyFile overwrites a file already there with that
                // name.
                File destFile = new File(MediaFiles.rootPath + "Media/", FilenameUtils.getName(fileUri));
                File srcFile = new File(fileUri);
                try {
                    FileUtils.copyFile(srcFile, destFile);
                    showToast( getResources().getString(StringResources.saved_to_gallery));
                } catch (IOException e) {
                    e.printStackTrace();
                    showToast( getResources().getString(StringResources.download_fail));
                }
            }
            else if ( className.equalsIgnoreCase("VideoActivity")) {
                // Nothing is copied in this branch; the result code alone tells the caller that
                // the user confirmed.
                setResult(RESULT_OK);
            }
            else if ( className.equalsIgnoreCase("GalleryAdapterWhats")) {
                // Each file is copied separately. A failed copy shows a failure toast and the loop
                // moves on; the "saved" toast appears only when every copy worked.
                boolean allSaved = true;
                for ( int k=0; k<fileUriList.size(); k++) {
                    File srcFile = new File(fileUriList.get(k));
                    File destFile = new File(MediaFiles.rootPath + "Media/", srcFile.getName());
                    try {
                        FileUtils.copyFile(srcFile, destFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                        allSaved = false;
                        showToast( getResources().getString(StringResources.download_fail));
                    }
                }
                if (allSaved) showToast( getResources().getString(StringResources.saved_to_gallery));
            }
            // The screen closes after every branch, including a caller name that matches none of
            // them, which closes without a toast or a result.
            finish();
        });

        binding.cancel.setOnClickListener(v -> {
            finish();
        });
    }
}
