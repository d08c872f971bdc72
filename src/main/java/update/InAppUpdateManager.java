/*
 * Each checkForUpdate either launches the flexible flow or calls showRatePrompt, never both. While
 * a flow runs, this object stays registered for install-state changes, relays each one to the
 * listener and installs once the download is done. onResume queries Play on its own, whether or
 * not this object is registered, and onUpdateCanceled ends the registration.
 */
package update;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import listener.UpdateListener;

/**
 * Checks the Play Store for a newer version and offers it as a flexible update (result under
 * request code 530); once downloaded, it is installed. When there is no update, or the store
 * can't be asked, the listener's showRatePrompt runs instead.
 */
public class InAppUpdateManager implements InstallStateUpdatedListener {
    public static final int REQUEST_CODE = 530;

    private final UpdateListener listener;
    private final AppUpdateManager appUpdateManager;

    /**
     * The bound makes one object both the host activity and the listener, so the caller doesn't
     * pass them separately.
     */
    public <T extends Activity & UpdateListener> InAppUpdateManager(T activity) {
        listener = activity;
        appUpdateManager = AppUpdateManagerFactory.create(activity);
    }

    public void checkForUpdate(Activity activity) {
        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(info -> onUpdateInfo(activity, info))
                .addOnFailureListener(e -> listener.showRatePrompt());
    }

    private void onUpdateInfo(Activity activity, AppUpdateInfo info) {
        // A pending update and permission for the flexible type are both needed; otherwise control
        // falls to the rate prompt.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            // Registered before the flow starts, so no early state change is missed.
            appUpdateManager.registerListener(this);
            try {
                appUpdateManager.startUpdateFlowForResult(info, activity,
                        AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE), REQUEST_CODE);
                return;
            } catch (IntentSender.SendIntentException e) {
                // If the flow can't be launched, the listener is removed and the rate prompt shows
                // as if no update existed.
                appUpdateManager.unregisterListener(this);
            }
        }
        listener.showRatePrompt();
    }

    @Override
    public void onStateUpdate(InstallState state) {
        listener.onUpdateStateChanged();
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            appUpdateManager.completeUpdate();
        }
    }

    /** Installs an update that finished downloading while the app was away. */
    public void onResume() {
        // There is no failure listener here: a failed query does nothing.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
            if (info.installStatus() == InstallStatus.DOWNLOADED) {
                appUpdateManager.completeUpdate();
            }
        });
    }

    public void onUpdateCanceled() {
        appUpdateManager.unregisterListener(this);
    }
}
