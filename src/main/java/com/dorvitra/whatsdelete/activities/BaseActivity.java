/*
 * Gives the app's activities shared helpers: toolbar setup, status-bar styling, permission
 * requests, confirm and progress dialogs, toasts, and ad placement through AdManager. A permission
 * request stores its PermissionCallback in one field, and onRequestPermissionsResult forwards
 * every result to whichever callback was stored last. A later request therefore replaces an
 * earlier caller's callback. One field also holds the progress dialog, so showing a new one
 * dismisses the old one and onDestroy dismisses the current one. setupToolbar looks up the toolbar
 * view, so a subclass calls it after setContentView.
 */
package com.dorvitra.whatsdelete.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.app.batterysaver.R;
import app.resources.ResourceIds;

import ads.AdManager;
import com.app.batterysaver.noticleaner.NLService;
import listener.PermissionCallback;
import app.lifecycle.AppLifecycleFlags;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * For the matching action this calls finishActivity(100), which closes an activity this one
     * started for result with request code 100, such as the screen opened by
     * openNotificationListenerSettings(100).
     */
    public BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                if (intent.getAction().equals("com.quantum.settings.notification.action")) {
                   finishActivity(100);
                }
            }
        }
    };
    private PermissionCallback permissionCallback;
    private Toolbar toolbar;
    private boolean isAdsVisible;
    private Dialog progressDialog;

    private void onBackNavigationClicked(View view) {
        finish();
    }

    private void onUpNavigationClicked(View view) {
        finish();
    }

    /**
     * Clears AppLifecycleFlags.suppressAds before leaving for the system screen; requestCode comes
     * back in onActivityResult. Both branches launch the same action, the older one by its literal
     * name.
     */
    public void openNotificationListenerSettings(int requestCode) {
        AppLifecycleFlags.suppressAds = false;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), requestCode);
        } else {
            startActivityForResult(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), requestCode);
        }
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Before Android 6 permissions are granted at install time, so older versions always report
     * true.
     */
    public boolean hasReadPhoneStatePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED;
        } else
            return true;
    }

    public boolean isAdsVisible() {
        return isAdsVisible;
    }

    /**
     * Enabled if the secure setting lists this app's flattened NLService component (the one listener the app registers).
     * A null setting means disabled.
     */
    public boolean isNotificationListenerEnabled() {
        ComponentName listener = new ComponentName(this, NLService.class);
        String enabledListeners = android.provider.Settings.Secure.getString(getContentResolver(),
                "enabled_notification_listeners");
        return enabledListeners != null && enabledListeners.contains(listener.flattenToString());
    }

    /**
     * On Android 13 and later, any one of the three media grants is enough; on older versions both
     * read and write storage must be granted.
     */
    public boolean hasMediaPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return checkSelfPermission(
                    Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED ||
                    checkSelfPermission(
                            Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED ||
                    checkSelfPermission(
                            Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED;
        } else {
            return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Overwrites the stored callback, so only this caller hears the next permission result.
     */
    public void requestCallPermissions(PermissionCallback callback, int requestCode) {
        permissionCallback = callback;
        ActivityCompat.requestPermissions(this, new String[] {
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE
        }, requestCode);
    }

    /**
     * On both branches the results reach the callback with request code 1343.
     */
    public void requestStoragePermissions(PermissionCallback callback, int requestCode) {
        permissionCallback = callback;
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_VIDEO
            }, 1343);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 1343);
        }
    }

    /**
     * Passing true shows the action bar and clears the translucent status bar; false hides the bar
     * and makes the status bar translucent. Without a support action bar nothing changes.
     */
    public void setImmersive(boolean enabled) {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar == null)
            return;
        if (enabled) {
            supportActionBar.show();
            setTranslucentStatusBar(false);
        } else {
            supportActionBar.hide();
            setTranslucentStatusBar(true);
        }
    }

    /**
     * Acts on the given activity's window, not necessarily this one. The system-bar flag is needed
     * for the status and navigation bar colours to take effect, and app_grad is drawn as the
     * window background behind the now transparent bars.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setTransparentStatusBar(Activity activity) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.app_grad);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void setTranslucentStatusBar(boolean enabled) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT)
            return;
        if (enabled) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            // The translucent flag is cleared by editing the window attributes directly, and
            // FLAG_LAYOUT_NO_LIMITS is removed as well so content no longer extends under the
            // system bars.
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.flags &= (~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setAttributes(attributes);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    public void resetStatusBar() {

        // Clears the translucent flag and sets the status bar to R.color.trans, on Android 5 and
        // later only.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.trans));
        }

    }

    /**
     * Uses ResourceIds.toolbar from the current layout and makes it the support action bar, so
     * getSupportActionBar is non-null below. The navigation listener set first is replaced when
     * enableBack is true; both versions just finish the activity.
     */
    public void setupToolbar(String title, boolean enableBack) {
        toolbar = findViewById(ResourceIds.toolbar);
        toolbar.setNavigationOnClickListener(view -> onBackNavigationClicked(view));
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);
        if (enableBack) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(view -> onUpNavigationClicked(view));
        }
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
    }

    /**
     * The positive button dismisses and calls onConfirm. The negative button, and a back-press
     * cancel, both lead to onCancel. Touching outside does not cancel. The dialog is not shown
     * while the activity is finishing, and an exception from show is caught and printed. Appending
     * "" turns a null message into the text "null".
     */
    public void showConfirmDialog(String message, String confirmTitle, String negativeTitle,
                                  DialogCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setMessage(message + "");
        builder.setCancelable(true);

        builder.setPositiveButton(confirmTitle,
                (dialog, which) -> onPositiveClicked(callback, dialog, which));
        builder.setNegativeButton(negativeTitle,
                (dialog, which) -> onNegativeClicked(callback, dialog, which));
        builder.setOnCancelListener(dialog -> onDialogCancelled(callback, dialog));
        AlertDialog dialog = builder.create();
        try {
            dialog.setCanceledOnTouchOutside(false);
            if (!isFinishing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void onPositiveClicked(DialogCallback callback, DialogInterface dialog,
                                          int which) {
        if (dialog != null) dialog.dismiss();
        if (callback != null) callback.onConfirm();


    }

    private static void onNegativeClicked(DialogCallback callback, DialogInterface dialog,
                                          int which) {
        if (dialog != null) dialog.dismiss();
        if (callback != null) callback.onCancel();

    }

    /**
     * A cancelled dialog is already closing, so unlike the button handlers this one does not
     * dismiss it.
     */
    private static void onDialogCancelled(DialogCallback callback, DialogInterface dialog) {
        if (callback != null) callback.onCancel();

    }

    /**
     * Any dialog already showing is dismissed first, so at most one progress dialog stays on
     * screen. Errors from either step are printed, not thrown. The new dialog can be cancelled
     * with back.
     */
    protected void showProgressDialog() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            progressDialog = new Dialog(this, R.style.TransDialog);
            progressDialog.setContentView(R.layout.view_progress_dialog);
            progressDialog.setCancelable(true);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appending "" turns a null message into the text "null" rather than passing null to the
     * toast.
     */
    public void showToast(String message) {
        Toast.makeText(this, message + "", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("HomeActivity.1234 -- base ");
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy stops a dialog that is still open from outliving its
        // window.
        if (progressDialog != null) progressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Results are forwarded for every request code, including requests that did not pass a
     * callback through this class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionCallback != null) {
            permissionCallback.onPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Any views already in the container are removed first, so repeated calls leave a single ad
     * view.
     */
    public void loadBannerAd(ViewGroup viewGroup) {
        if (viewGroup != null && viewGroup.getChildCount() > 0) {
            viewGroup.removeAllViews();
        }
        viewGroup.addView(AdManager.getInstance().getBannerView(this));
    }

    public void loadNativeAd(ViewGroup viewGroup) {
        if (viewGroup != null && viewGroup.getChildCount() > 0) {
            viewGroup.removeAllViews();
        }
        viewGroup.addView(AdManager.getInstance().getNativeView(this));
    }

    public void showAds() {
        AdManager.getInstance().showFullAds(this, false);
    }

    public void setAdsVisible(boolean visible) {
        AdManager.getInstance().showFullAds(this, visible);
    }

    /**
     * onCancel covers both the negative button and a dialog closed by back, so callers cannot tell
     * those two apart.
     */
    public interface DialogCallback {
        void onConfirm();

        void onCancel();
    }
}
