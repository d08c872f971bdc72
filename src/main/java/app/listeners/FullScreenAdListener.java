/*
 * Callback set for a full-screen ad request: its load outcome and its closing.
 */
package app.listeners;

import app.ads2.AdType;

/**
 * Answer of a full-screen ad request: loaded, failed, or shown and closed.
 */
public interface FullScreenAdListener {
    void onFullAdLoaded();

    void onFullAdFailed(AdType type, String error);

    void onFullAdClosed();
}
