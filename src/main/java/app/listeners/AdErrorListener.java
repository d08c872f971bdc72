/*
 * Callback pair for a banner or native ad request, reporting one of two outcomes.
 */
package app.listeners;

import android.view.View;

import app.ads2.AdType;

/**
 * Answer of a banner or native ad request: the ad's view, or why none came.
 */
public interface AdErrorListener {
    void onAdLoaded(View adView);

    void onAdFailed(AdType type, String error);
}
