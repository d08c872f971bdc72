package com.dorvitra.whatsdelete.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.app.batterysaver.R;

/**
 * Hands a file to the app the user picks, with read access to its content URI.
 */
public class FileViewActivity {

    public static void shareImage(Activity activity, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(activity.getContentResolver().getType(uri));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.wd_share)));
    }
}
