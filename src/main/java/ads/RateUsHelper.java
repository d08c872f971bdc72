/*
 * Shows the rate dialog and keeps one flag, "rated", in the private rate_us preferences. The flag
 * is set when the rate button is tapped, before the store page is opened.
 */
package ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.app.batterysaver.R;

import app.ads3.AdsHelper;

/**
 * The "rate us" dialog. Its positive button opens the app's store page. Asked for by the user it
 * always shows; offered by the app, only until the user has gone to rate.
 */
public class RateUsHelper {

    public void showRateDialog(boolean askedByUser, Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("rate_us", Context.MODE_PRIVATE);
        // Only a prompt offered by the app checks the flag; a prompt the user asked for ignores
        // it.
        if (!askedByUser && prefs.getBoolean("rated", false)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_us_title)
                .setMessage(R.string.rate_us_message)
                .setPositiveButton(R.string.rate_now, (dialog, which) -> {
                    prefs.edit().putBoolean("rated", true).apply();
                    new AdsHelper().openStore(activity);
                })
                .setNegativeButton(R.string.later, null)
                .show();
    }
}
