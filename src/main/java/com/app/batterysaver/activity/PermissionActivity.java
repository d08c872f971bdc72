/*
 * Walks the user through three grants, each shown as a checkbox, and then hands off to
 * TransLaunchFullAdsActivity. The three are notification listener access, the media or storage
 * read permissions, and the phone-state permission followed by an overlay step. onCreate ticks the
 * boxes already satisfied and attaches toggle listeners only to the rest. The toggles, the
 * Continue button and the permission results all drive the same chain of requests, and onResume
 * re-reads the real state into every box each time the user comes back from system settings. A
 * Handler poller and the waitingForOverlay flag carry state across those trips to settings, while
 * Continue or Skip stores the grant flag, launches the next screen with any forwarded click
 * extras, and finishes.
 */
package com.app.batterysaver.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.batterysaver.R;
import com.app.batterysaver.battery_module.BaseActivity;
import com.app.batterysaver.engine.TransLaunchFullAdsActivity;
import com.app.batterysaver.noticleaner.NLService;
import com.calldorado.Calldorado;

import app.info.NotiBlockerPrefs;
import app.nordalor.InstalledAppsScanTask;
import config.AdsConfig;
import app.dialogs.NotificationAccessHelper;
import app.lifecycle.AppLifecycleFlags;

import java.util.Objects;

public class PermissionActivity extends BaseActivity {

    /**
     * Kept as a field so that the overlay toggle, the Continue path and the result handler for
     * code 102 all check and request this one permission.
     */
    private final String[] phonePermissions = new String[]{Manifest.permission.READ_PHONE_STATE};
    private CheckBox notificationCheckBox;
    private CheckBox overlayCheckBox;
    private CheckBox mediaCheckBox;
    private TextView skipView;
    private Button continueButton;

    /**
     * Set when the user taps OK in the overlay dialog. onResume clears it only once Calldorado.g
     * returns true for the overlay action, so coming back without that result leaves it set.
     */
    private boolean waitingForOverlay = false;

    /**
     * Owns the notificationPoller chain; onDestroy removes callbacks from this handler only.
     */
    private final Handler handler = new Handler();

    /**
     * Every second, checks whether notification access is on. Once it is, restarts this screen,
     * with its extras, in a fresh task so the user lands back here from system settings. Otherwise
     * it reposts itself, so it runs until access is granted or onDestroy removes it.
     */
    private final Runnable notificationPoller = new Runnable() {
        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void run() {
            // Below API 23 the poller returns without reposting, so the chain ends here.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                return;
            if (NLService.isListenerEnabled(PermissionActivity.this)) {
                final Intent intent = new Intent(PermissionActivity.this, PermissionActivity.class);
                // NEW_TASK together with CLEAR_TASK drops the current task, this instance
                // included, so the screen restarts through a fresh onCreate. putExtras copies
                // click_type and click_value so that launchNextActivity can still forward them.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtras(getIntent());
                startActivity(intent);
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Acts only once all three boxes are checked. It is called at the end of onResume, after the
     * boxes have been resynced, so it sees the current state.
     */
    private void refreshContinueButton() {
        if (notificationCheckBox.isChecked() && mediaCheckBox.isChecked() && overlayCheckBox.isChecked()) {
            final Animation animationShake = AnimationUtils.loadAnimation(this, R.anim.button_shake);
            continueButton.setAnimation(animationShake);
            continueButton.setText(getResources().getString(R.string.btn_continue));
            skipView.setVisibility(View.INVISIBLE);
        }
    }

    private void openNotificationAccess() {
        startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), 1234);

        // Runs 500 ms after settings is launched, on its own new Handler, so onDestroy's
        // removeCallbacks on the field handler does not cancel it.
        new Handler().postDelayed(this::showNotificationAccessHint, 500);

        // A chain already waiting is replaced, so one poll runs. removeCallbacks in onDestroy
        // clears it.
        handler.removeCallbacks(notificationPoller);
        handler.postDelayed(notificationPoller, 1000);
    }

    private void showOverlayDialog() {
        // suppressAds is set false here and also in onCreate, onResume, the overlay toggle, the
        // Continue overlay branch and the 102 result paths, so it is false whenever the overlay
        // dialog can appear.
        AppLifecycleFlags.suppressAds = false;

        AlertDialog.Builder builder = new AlertDialog.Builder(PermissionActivity.this);
        builder.setTitle(getResources().getString(R.string.overlay_permission));
        // OK routes to grantOverlayPermission. Cancel only closes the dialog, and the overlay box
        // keeps whatever state it has until the next onResume resyncs it.
        builder.setMessage(getResources().getString(R.string.overlay_permission_subtext))
                .setPositiveButton(getResources().getString(R.string.ok), this::grantOverlayPermission)
                .setNegativeButton(getResources().getString(R.string.cancel), PermissionActivity::cancelDialog);
        final AlertDialog alert = builder.create();
        alert.show();
    }

    private void showNotificationAccessHint() {
        NotificationAccessHelper.show(PermissionActivity.this
                , getResources().getString(R.string.notification_access));
    }

    private void grantOverlayPermission(DialogInterface dialog, int which) {
        // The flag is set before leaving so that onResume, which runs when the user returns from
        // settings, knows to finish the overlay step.
        waitingForOverlay = true;
        dialog.cancel();
        // The package: URI opens the overlay page for this app rather than the full list of apps.
        startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getApplicationContext().getPackageName())));
    }

    private static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private void onNotificationToggled(CompoundButton buttonView, boolean isChecked) {
        // onResume checks the box once access is on; that must not open the settings again.
        if (isChecked && !NLService.isListenerEnabled(this)) {
            openNotificationAccess();
        }
    }

    private void onOverlayToggled(CompoundButton buttonView, boolean isChecked) {
        AppLifecycleFlags.suppressAds = false;
        if (isChecked) {
            // The phone permission comes first. Its granted result (code 102) goes straight on to
            // the overlay dialog, so one tap can lead through both steps.
            if (!hasPermissions(phonePermissions)){
                requestPhonePermissions();
            } else {
                // The dialog appears only when Calldorado.g returns false for the overlay settings
                // action; a true result leaves the box checked with nothing more to do.
                if (!Calldorado.g(this, Settings.ACTION_MANAGE_OVERLAY_PERMISSION)) {
                    showOverlayDialog();
                }
            }
        }
    }

    /**
     * Only checking the box starts a request; unchecking it changes no permission.
     */
    private void onMediaToggled(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // hasPermissions needs every entry of getMediaPermissions, so a single missing
            // permission requests the whole set.
            if (!hasPermissions(getMediaPermissions()))
                requestMediaPermissions();
        }
    }

    private void onContinueClicked(View view) {
        handleContinue();
    }

    private void onSkipClicked(View view) {
        // Skip stores the same flag value as a completed Continue and then leaves this screen the
        // same way.
        NotiBlockerPrefs.setGrantPermissionDefault(PermissionActivity.this, true);
        launchNextActivity(TransLaunchFullAdsActivity.class);
        finish();
    }

    /**
     * Adds click_type and click_value on top of the fromPermission and full_ads_type extras that
     * every launch from this screen carries.
     */
    private void startActivityWithClickExtras(Class<?> targetActivity, String clickType, String clickValue) {
        Objects.requireNonNull(AdsConfig.getInstance());
        Objects.requireNonNull(AdsConfig.getInstance());
        startActivity(new Intent(this, targetActivity)
                .putExtra("click_type", clickType)
                .putExtra("click_value", clickValue)
                .putExtra("fromPermission", true)
                .putExtra("full_ads_type", "Launch"));
    }

    private void scanInstalledApps() {
        // Starts on each onCreate, including the restart that the poller triggers.
        new InstalledAppsScanTask(this).startScan();
    }

    private void requestMediaPermissions() {
        // Code 103 routes the result to the media branch of onRequestPermissionsResult.
        requestPermissionsIfMissing(getMediaPermissions(), 103);
    }

    private void requestPhonePermissions() {
        // Code 102 routes the result to the phone and overlay branch of
        // onRequestPermissionsResult.
        requestPermissionsIfMissing(phonePermissions, 102);
    }

    /**
     * Handles one missing step per tap, in the fixed order notification, media, overlay. For
     * example, with notification checked and both others unchecked, a tap only requests media, and
     * the overlay step then waits for the 103 result or a later tap.
     */
    private void handleContinue() {
        if (notificationCheckBox.isChecked() && overlayCheckBox.isChecked() && mediaCheckBox.isChecked()) {
            NotiBlockerPrefs.setGrantPermissionDefault(PermissionActivity.this, true);
            launchNextActivity(TransLaunchFullAdsActivity.class);
            finish();
        } else if (!notificationCheckBox.isChecked()) {
            openNotificationAccess();
        } else if (!mediaCheckBox.isChecked()) {
            // If the box is unchecked while every media permission is already held, this tap does
            // nothing; onResume sets the box from hasPermissions, so the two match after each
            // resume.
            if (!hasPermissions(getMediaPermissions())) {
                requestMediaPermissions();
            }
        } else if (!overlayCheckBox.isChecked()) {
            AppLifecycleFlags.suppressAds = false;
            if (!hasPermissions(phonePermissions)) {
                requestPhonePermissions();
            } else {
                if (!Calldorado.g(this, Settings.ACTION_MANAGE_OVERLAY_PERMISSION))
                    showOverlayDialog();
            }
        }
    }

    private void launchNextActivity(Class<?> targetActivity) {
        // Reads the extras of the intent that started this screen, which the poller copies onto
        // its restart.
        final Intent intent = getIntent();
        final String clickType = intent.getStringExtra("click_type");
        final String clickValue = intent.getStringExtra("click_value");
        try {
            // Both extras must be present to be forwarded; if either is null, neither one is
            // passed on.
            if (clickType != null && clickValue != null) {
                startActivityWithClickExtras(targetActivity, clickType, clickValue);
            } else {
                Objects.requireNonNull(AdsConfig.getInstance());
                Objects.requireNonNull(AdsConfig.getInstance());
                startActivity(new Intent(this, targetActivity)
                        .putExtra("fromPermission", true)
                        .putExtra("full_ads_type", "Launch"));
            }
        } catch (Exception e) {
            // If the launch with click extras throws, it is retried once without them, so the user
            // still moves on.
            Objects.requireNonNull(AdsConfig.getInstance());
            Objects.requireNonNull(AdsConfig.getInstance());
            startActivity(new Intent(this, targetActivity)
                    .putExtra("fromPermission", true)
                    .putExtra("full_ads_type", "Launch"));
        }
    }
    /**
     * From API 33 (TIRAMISU), media reads use one permission per media type, so the set depends on
     * the SDK level. Older levels use the two storage permissions instead.
     */
    public String[] getMediaPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO
            };
        } else {
            return new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
        }
    }

    /**
     * PERMISSION FLOW SUMMARY:
     * 1. Notification  -> Open Notification Access Settings
     * 2. Media         -> Runtime permission (Storage/Media based on SDK)
     * 3. Overlay       -> Phone Permission -> Overlay Permission Dialog
     * 4. Continue      -> Noti + Media + Overlay permissions done.
     */
    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);

        notificationCheckBox = findViewById(R.id.cb_noti);
        mediaCheckBox = findViewById(R.id.cb_media);
        overlayCheckBox = findViewById(R.id.cb_overlay);
        skipView = findViewById(R.id.skip);
        continueButton = findViewById(R.id.button);

        // A box that is already satisfied is checked before any listener is attached, so this
        // setChecked fires no handler. That box gets no listener for the life of this instance.
        if (NLService.isListenerEnabled(this)) {
            notificationCheckBox.setChecked(true);
        } else {
            notificationCheckBox.setOnCheckedChangeListener(this::onNotificationToggled);
        }

        AppLifecycleFlags.suppressAds = false;
        // Overlay counts as done only when the phone permission is held and Calldorado.g returns
        // true for the overlay action; onResume repeats the same test.
        if (hasPermissions(phonePermissions) && Calldorado.g(this, Settings.ACTION_MANAGE_OVERLAY_PERMISSION)) {
            overlayCheckBox.setChecked(true);
        } else {
            overlayCheckBox.setOnCheckedChangeListener(this::onOverlayToggled);
        }

        if (hasPermissions(getMediaPermissions())) {
            mediaCheckBox.setChecked(true);
        } else {
            mediaCheckBox.setOnCheckedChangeListener(this::onMediaToggled);
        }

        System.out.println("what in permission issue..." + hasPermissions(phonePermissions));

        continueButton.setOnClickListener(this::onContinueClicked);

        skipView.setOnClickListener(this::onSkipClicked);
        scanInstalledApps();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (handler != null) {
                handler.removeCallbacks(notificationPoller);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Result of the phone permission request: a denial offers a trip to settings or a retry,
        // and a grant moves on to the overlay step.
        if (requestCode == 102) {
            // An empty grantResults, as when the request is interrupted, matches no branch and
            // changes nothing.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                String message = getResources().getString(R.string.permission_message);
                // If no requested permission wants a rationale after a denial, the message says
                // all permissions are required and Grant opens the app's details page in settings.
                // Otherwise Grant simply asks again.
                if (!shouldShowRationale(permissions)) {
                    message = getResources().getString(R.string.require_all_permission);
                } else {
                    message = getResources().getString(R.string.must_require_permission);
                }
                showPermissionDialog(message, "Grant", "Deny", new DialogCallback() {
                    @Override
                    public void onDenied(DialogInterface dialogInfo) {
                        if (dialogInfo != null)
                            dialogInfo.dismiss();
                    }

                    @SuppressLint("NewApi")
                    @Override
                    public void onAccepted(DialogInterface dialogInfo) {
                        AppLifecycleFlags.suppressAds = false;

                        // The rationale is checked again at click time, so the choice between
                        // settings and a new request reflects the state when Grant is pressed.
                        if (!shouldShowRationale(permissions)) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        } else {
                            requestPermissionsIfMissing(phonePermissions, 102);
                        }
                        if (dialogInfo != null)
                            dialogInfo.dismiss();
                    }
                });
            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // On a grant, the overlay dialog opens when Calldorado.g is false, or the box is
                // ticked when it is true. This completes the chain started from the overlay toggle
                // or from Continue.
                if (!Calldorado.g(this, Settings.ACTION_MANAGE_OVERLAY_PERMISSION)) {
                    showOverlayDialog();
                } else {
                    overlayCheckBox.setChecked(true);
                }
            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                AppLifecycleFlags.suppressAds = false;
                if (!Calldorado.g(this, Settings.ACTION_MANAGE_OVERLAY_PERMISSION)) {
                    showOverlayDialog();
                } else {
                    overlayCheckBox.setChecked(false);
                }
            }
        }

        if (requestCode == 103) {
            // Any media permission still missing counts as a denial, not only the first.
            if (grantResults.length > 0 && !hasPermissions(getMediaPermissions())) {
                String message = getResources().getString(R.string.permission_message);
                if (!shouldShowRationale(permissions)) {
                    message = getResources().getString(R.string.require_all_permission);
                } else {
                    message = getResources().getString(R.string.must_require_permission);
                }
                showPermissionDialog(message, "Grant", "Deny", new DialogCallback() {
                    @Override
                    public void onDenied(DialogInterface dialogInfo) {
                        if (dialogInfo != null)
                            dialogInfo.dismiss();
                    }

                    @SuppressLint("NewApi")
                    @Override
                    public void onAccepted(DialogInterface dialogInfo) {
                        if (!shouldShowRationale(permissions)) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        } else {
                            // Grant requests the full media set again under code 103, so a further
                            // denial comes back to this same branch.
                            requestPermissionsIfMissing(getMediaPermissions(), 103);
                        }
                        if (dialogInfo != null)
                            dialogInfo.dismiss();
                    }
                });
            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Once media is granted, the overlay step starts on its own if its box is still
                // unchecked, continuing in the same order that Continue uses.
                if (!overlayCheckBox.isChecked()) {
                    AppLifecycleFlags.suppressAds = false;
                    if (!hasPermissions(phonePermissions)) {
                        requestPhonePermissions();
                    } else {
                        if (!Calldorado.g(this, Settings.ACTION_MANAGE_OVERLAY_PERMISSION)) {
                            showOverlayDialog();
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        System.out.println("what in permission issue..."+ hasPermissions(phonePermissions)+"   "+NLService.isListenerEnabled(this));
        // Every box is re-read from the actual state, because grants made in settings arrive here.
        // The guards in the toggle handlers keep these setChecked calls from reopening prompts.
        notificationCheckBox.setChecked(NLService.isListenerEnabled(this));

        overlayCheckBox.setChecked(hasPermissions(phonePermissions) && Calldorado.g(this, Settings.ACTION_MANAGE_OVERLAY_PERMISSION));
        mediaCheckBox.setChecked(hasPermissions(getMediaPermissions()));

        AppLifecycleFlags.suppressAds = false;

        // This runs only after the user left through grantOverlayPermission. Clearing the flag
        // means Calldorado.m runs once per trip to settings.
        if (waitingForOverlay && Calldorado.g(this, Settings.ACTION_MANAGE_OVERLAY_PERMISSION)) {
            Calldorado.m(this);
            overlayCheckBox.setChecked(true);
            waitingForOverlay = false;
        }

        refreshContinueButton();
    }
}
