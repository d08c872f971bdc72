/*
 * Callbacks by which the update check hands control back to its host activity.
 */
package listener;

/**
 * Told by update.InAppUpdateManager when no update is to be made (go on to the rate prompt) and
 * when a running update changes state.
 */
public interface UpdateListener {
    void showRatePrompt();

    void onUpdateStateChanged();
}
