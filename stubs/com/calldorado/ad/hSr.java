// Stand-in for the caller-ID SDK's ad provider base (com.calldorado), under the short names its providers use. The
// stand-in SDK creates no provider and reports no events.
package com.calldorado.ad;

import android.content.Context;
import android.view.ViewGroup;

import com.calldorado.ad.data_models.AdProfileModel;

import app.ads.AdEvent;

public abstract class hSr {

    protected final Context vIY;
    protected final AdProfileModel RI9;

    public hSr(Context context, AdProfileModel adProfileModel) {
        this.vIY = context;
        this.RI9 = adProfileModel;
    }

    /** Loads the ad. */
    public abstract void hSr(Context context);

    /** The view that shows the ad. */
    public abstract ViewGroup F1g();

    /** Whether the ad is native. */
    public abstract boolean nmA();

    /** Destroys the ad. */
    public abstract void hSr();

    /** Reports an ad event to the SDK's stats: the stand-in sends nothing. */
    protected void hSr(AdEvent adEvent) {
    }
}
