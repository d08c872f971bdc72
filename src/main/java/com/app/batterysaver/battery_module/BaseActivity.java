/*
 * Base for the app's activities. It gives them permission helpers, a two-button permission dialog
 * that reports through a callback, and access to the AdManager singleton for banners, native views
 * and interstitials. hasPermissions and requestPermissionsIfMissing use the same check, so a
 * caller can test first and request only when something is missing. The request result then
 * arrives in the subclass's onRequestPermissionsResult under the code it passed.
 */
package com.app.batterysaver.battery_module;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ads.AdManager;

abstract public class BaseActivity extends AppCompatActivity {
    /**
     * Used by showPermissionDialog: onAccepted runs for the positive button and onDenied for the
     * negative one, while a back-press cancel calls neither.
     */
    public interface DialogCallback {
        void onDenied(DialogInterface dialogInfo);
        void onAccepted(DialogInterface dialogInfo);
    }

    /**
     * All-or-nothing: returns false at the first permission not granted, and true for an empty
     * array.
     */
    public Boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    /**
     * Once any permission is missing, the whole array is requested, already granted ones included,
     * and false is returned; true means nothing was requested.
     */
    public boolean requestPermissionsIfMissing(String[] permissions, int permissionsCode) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, permissionsCode);
                return false;
            }
        }
        return true;
    }

    /**
     * True if any permission in the array should show a rationale; false for an empty array or
     * when none does.
     */
    public boolean shouldShowRationale(String[] permissions) {
        boolean showRationale = false;

        for (String permission : permissions) {
            showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);

            if (showRationale)
                return true;
        }
        return showRationale;
    }

    public void showPermissionDialog(String message, String yesString, String noString, DialogCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.this);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        // Concatenating with an empty string turns a null message into the text null instead of
        // passing null on.
        builder.setMessage("" + message);
        builder.setCancelable(true);

        builder.setPositiveButton(yesString,
                (dialogInfo, which) -> invokeConfirm(callback, dialogInfo, which));

        builder.setNegativeButton(noString,
                (dialogInfo, which) -> invokeDeny(callback, dialogInfo, which));

        // A back-press cancel is allowed but runs no callback.
        builder.setOnCancelListener(BaseActivity::ignoreDialog);

        AlertDialog alert = builder.create();
        try {
            alert.setCanceledOnTouchOutside(false);
            // The dialog is not shown while the activity is finishing, and any exception from
            // showing it is printed, not thrown.
            if (!isFinishing())
                alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showFullAds() {
        AdManager.getInstance().showInterstitialAd(this,false);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared AdManager each time any subclass is destroyed.
        AdManager.getInstance().release();
    }

    public String getAppLabel(Context context, String packageName) {
        try {
            final PackageManager pm = context.getPackageManager();
            final ApplicationInfo appInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            return (String) pm.getApplicationLabel(appInfo);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Returns an empty string when no installed package has that name.
        return "";
    }

    public View createBannerView(){
        return AdManager.getInstance().getBannerView(this);
    }

    public View createNativeAdView(){
        return AdManager.getInstance().getNativeAdView(this);
    }

    private static void ignoreDialog(DialogInterface dialogInfo) {
    }

    private static void invokeConfirm(final DialogCallback callback, DialogInterface dialogInfo, int which) {
        // The callback runs before dismiss, so it receives the dialog while it is still showing.
        callback.onAccepted(dialogInfo);
        dialogInfo.dismiss();
    }

    private static void invokeDeny(final DialogCallback callback, DialogInterface dialogInfo, int which) {
        callback.onDenied(dialogInfo);
        dialogInfo.dismiss();
    }

    public void hideKeyboard(Activity activity){
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        View currentFocusedView = activity.getCurrentFocus();
        // If no view is focused, an NPE will be thrown
        if (currentFocusedView == null) {
            currentFocusedView = new View(activity); // Creates a dummy focus view
        }
        inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
    }
}
