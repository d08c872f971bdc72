/*
 * A single app-wide static switch that starts true and that any code may read or reset.
 */
package app.lifecycle;

/**
 * Cleared before the app hands the user to another screen (system settings, a permission prompt,
 * the share chooser), so that coming back is not treated as a fresh return to the app.
 */
public class AppLifecycleFlags {
    public static boolean suppressAds = true;
}
