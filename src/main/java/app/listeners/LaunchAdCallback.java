/*
 * Single-method callback for the end of the launch ad providers.
 */
package app.listeners;

/**
 * Told when every launch ad provider has been tried.
 */
public interface LaunchAdCallback {
    void onNoMoreAds();
}
